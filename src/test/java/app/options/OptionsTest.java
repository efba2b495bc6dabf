package app.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class OptionsTest {

    @Test
    public void givesTheDefaultUntilAValueIsPut() {
        Option<Integer> quality = Option.of(90, "quality");
        Options options = new Options();
        assertEquals(Integer.valueOf(90), options.get(quality));

        options.values.put(quality, 50);
        assertEquals(Integer.valueOf(50), options.get(quality));

        options.values.put(quality, null);
        assertNull(options.get(quality));
    }

    @Test
    public void optionsCompareByKeyAlone() {
        assertEquals(Option.of(1, "a"), Option.of(2, "a"));
        assertEquals(Option.of(1, "a").hashCode(), Option.of(2, "a").hashCode());
        assertNotEquals(Option.of(1, "a"), Option.of(1, "b"));
    }
}
