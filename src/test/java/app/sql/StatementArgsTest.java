package app.sql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import db.SqlProgram;

import org.junit.Test;

public class StatementArgsTest {

    /** Records what was bound at each position. */
    private static final class Bound implements SqlProgram {
        final Map<Integer, Object> at = new HashMap<>();
        final List<Integer> nulls = new ArrayList<>();

        public void bindNull(int index) { nulls.add(index); }
        public void bindBlob(int index, byte[] value) { at.put(index, value); }
        public void bindDouble(int index, double value) { at.put(index, value); }
        public void bindLong(int index, long value) { at.put(index, value); }
        public void bindString(int index, String value) { at.put(index, value); }
    }

    @Test
    public void bindsEachTypeAtItsPosition() {
        byte[] blob = {1, 2};
        Bound bound = new Bound();
        new StatementArgs(null, new Object[]{null, blob, 1.5d, 2.5f, 7L, 8, (short) 9, (byte) 10, "s", true, false})
                .bindArgs(bound);

        assertEquals(List.of(1), bound.nulls);
        assertArrayEquals(blob, (byte[]) bound.at.get(2));
        assertEquals(1.5d, bound.at.get(3));
        assertEquals(2.5d, bound.at.get(4));
        assertEquals(7L, bound.at.get(5));
        assertEquals(8L, bound.at.get(6));
        assertEquals(9L, bound.at.get(7));
        assertEquals(10L, bound.at.get(8));
        assertEquals("s", bound.at.get(9));
        assertEquals(1L, bound.at.get(10));
        assertEquals(0L, bound.at.get(11));
    }

    @Test
    public void refusesAnUnsupportedTypeAfterBindingTheOnesBefore() {
        Bound bound = new Bound();
        try {
            new StatementArgs(null, new Object[]{"a", 'c'}).bindArgs(bound);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("index 2"));
        }
        assertEquals("a", bound.at.get(1));
        assertFalse(bound.at.containsKey(2));
    }
}
