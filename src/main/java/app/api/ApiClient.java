/*
 * Wraps a Context to make sure a key exists in the Android keystore under a fixed alias, check
 * connectivity, show fixed-style alert dialogs, shorten large counts and build the form body for
 * API calls. The constructor does the key check once. The other methods are independent of one
 * another and only read the stored context. buildRequestBody combines a fresh SaltGenerator with
 * the request fields, base64-encodes the JSON and sends it as one form field.
 */
package app.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.text.DecimalFormat;

import javax.crypto.SecretKey;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;

import security.KeyStoreHelper;
import security.SdkInfo;

public final class ApiClient {
    /**
     * Kept as given. The dialogs and the request's package_name both read from it.
     */
    public Context context;

    public ApiClient(Context context) {
        this.context = context;
        

        try {
        	KeyStoreHelper helper = new KeyStoreHelper(context);
        	
        	// Becomes true only when a lookup finds a key entry under the alias, so a failed
        	// lookup leaves it false.
        	boolean containsAlias = false;
    		
    		try {
	    		// Below API 18 only the legacy store is checked. From 18 to 22 the current store
	    		// is checked first, with the legacy store as the fallback. From 23 on only the
	    		// current store is checked.
	    		if (SdkInfo.sdkInt < 18) {
	    			KeyStore ks = helper.getLegacyKeyStore();

	    			if (ks != null && ks.isKeyEntry("quotesdiary")) {
	                	containsAlias = true;
	            	}
	    		} else if (SdkInfo.sdkInt < 23) {
	        		KeyStore ks = helper.getKeyStore();
	        		
	    			if (ks != null && ks.isKeyEntry("quotesdiary")) {
	                	containsAlias = true;
	            	}
	    			
	    			if (containsAlias == false) {
	    				ks = helper.getLegacyKeyStore();
						
						if (ks != null && ks.isKeyEntry("quotesdiary")) {
		                	containsAlias = true;
		            	}
					}	            	
	        	} else {
	        		KeyStore ks = helper.getKeyStore();

	    			if (ks != null && ks.isKeyEntry("quotesdiary")) {
	                	containsAlias = true;
	            	}
	    		}
    		} catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
    			// A failure can only happen before containsAlias turns true, so unless handleError
    			// throws, a failed lookup leads to createKey below.
    			helper.handleError(e);
            }
    		
    		
            if (containsAlias == false) {
            	helper.createKey();
            } else {
            	// With an entry present, the key is read back from the legacy store below API 23
            	// and from the current store otherwise. The cast throws ClassCastException if the
            	// entry is not a secret key, and the outer catch prints it.
            	if (SdkInfo.sdkInt < 23) {
	            	try {
		            	KeyStore ks = helper.getLegacyKeyStore();
		            	
		            	SecretKey k = (SecretKey)ks.getKey("quotesdiary", null);
		            } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableEntryException e) {
		            	helper.handleError(e);
		            }
            	} else {
            		try {
	            		KeyStore ks = helper.getKeyStore();
	                	
	                	SecretKey k = (SecretKey)ks.getKey("quotesdiary", null);
	                } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableEntryException e) {
		    			helper.handleError(e);
		            }
            	}
            }            
        } catch (Exception e) {
        	// Anything not handled inside, such as a failing createKey or a bad cast, is printed
        	// and swallowed, so construction still completes.
        	e.printStackTrace();
        }
    }

    /**
     * True only when there is an active network that reports itself connected. No active network
     * gives false.
     */
    public final boolean isNetworkAvailable() {		
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return (networkInfo != null) && (networkInfo.isConnected());
    }
    
    /**
     * The dialog is not cancelable, so back presses and outside taps don't close it. Only the OK
     * button closes it, through the dialog's default button handling, since its listener does
     * nothing.
     */
    public final void showInvalidUserDialog(String message) {
		new AlertDialog.Builder(context, R.style.AlertDialogTheme)
				.setTitle(context.getString(R.string.invalid_user))
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(context.getString(R.string.ok), new DialogOkListener())
				.create().show();
	}
    
    public final void showDialog(String title, String message) {
		new AlertDialog.Builder(context, R.style.AlertDialogTheme)
				.setTitle(title)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(context.getString(R.string.ok), new DialogDismissListener())
				.create().show();
	}

    /**
     * Drops the fraction, then takes digits as floor(log10). Example: 1500 gives digits 3 and
     * group 1, so 1.5 becomes "1.5k". 1234567 gives group 2 and "1.2M". Below 1000, "#,##0" is
     * used, so 999 stays "999". Zero gives negative infinity and negatives give NaN. Both cast to
     * an int below 3, so they also use the plain format.
     */
    public static String formatCount(Double count) {
        long number = count.longValue();
        char[] suffixes = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        int digits = (int) Math.floor(Math.log10(number));
        int digitGroups = digits / 3;

        // digitGroups < 7 always holds for a long: at most 19 digits gives group 6, the 'E'
        // suffix.
        if (digits >= 3 && digitGroups < 7) {
            return new DecimalFormat("#0.0").format(number / Math.pow(10.0, digitGroups * 3)) + suffixes[digitGroups];
        } else {
            return new DecimalFormat("#,##0").format(number);
        }
    }
    
  	/**
  	 * method_name and package_name are always set. The switch then adds fields by method, and
  	 * unmatched names get only the salt and those two. position goes in as a JSON number. imageId
  	 * fills whichever id key the method uses. A null method_name throws NullPointerException at
  	 * the switch. For get_home the JSON is salt, method_name, package_name and an empty user_id.
  	 */
  	public final MultipartBody buildRequestBody(String method_name, int position, String imageId, String categoryId) {
  		SaltGenerator saltGenerator = new SaltGenerator();

  		// The salt fields come first, then the request fields below.
  		JsonObject jsonObj = new Gson().toJsonTree(saltGenerator).getAsJsonObject();

        jsonObj.addProperty("method_name", method_name);
        jsonObj.addProperty("package_name", context.getPackageName());
        
        switch (method_name) {
        case "get_home":
        	jsonObj.addProperty("user_id", "");
        	break;
        	        	
        case "get_country_lang_sub_gret":
        	jsonObj.addProperty("user_id", "");
        	
        	jsonObj.addProperty("image_quotes_cat_id", categoryId);
        	jsonObj.addProperty("image_quotes_cat_id1", "");
        	jsonObj.addProperty("image_quotes_cat_id2", "");
        	
        	jsonObj.addProperty("page", position);
        	break;
        
        case "get_subcat_list12":
        case "get_subcat_list13":
        case "get_subcat_list4":
        case "get_subcat_list8":
        case "get_image_quotes_cat_id12":
        case "get_image_quotes_cat_id13":
        case "get_image_quotes_cat_id8":
        case "get_image_quotes_cat_id4":
        case "get_image_quotes_cat_id2":
        	jsonObj.addProperty("user_id", "");
        	jsonObj.addProperty("image_quotes_cat_id", categoryId);
        	jsonObj.addProperty("page", position);
        	break;
        	
        case "get_image_quotes_language8":
        	jsonObj.addProperty("user_id", "");
        	
        	jsonObj.addProperty("image_quotes_cat_id", "");
        	jsonObj.addProperty("image_quotes_cat_id1", categoryId);
        	jsonObj.addProperty("page", position);
        	break;
        	
        case "get_image_single_quotes_id1":
        case "get_image_single_quotes_id4":
        case "get_image_single_quotes_id8":
        case "get_image_single_quotes_id12":
        case "get_image_single_quotes_id13":
        case "get_image_single_quotes_id":
        	jsonObj.addProperty("user_id", "");
        	jsonObj.addProperty("image_single_quotes_id", imageId);
        	break;
        
        case "get_image_like12":
        case "get_image_like13":
        case "get_image_like8":
        	jsonObj.addProperty("like", "");
        	jsonObj.addProperty("quote_id", imageId);
        	jsonObj.addProperty("user_id", "");
        	break;
        	
        case "get_image_today_image":
        case "get_image_quotes_cat_id_8":
        	jsonObj.addProperty("user_id", "");
        	jsonObj.addProperty("page", position);
        	break;
        	
        case "user_register":
        	jsonObj.addProperty("name", "");
        	jsonObj.addProperty("email", "");
        	jsonObj.addProperty("password", "");
        	jsonObj.addProperty("phone", "");
        	jsonObj.addProperty("type", "");
        	jsonObj.addProperty("auth_id", "");
        	break;
        	
        case "get_image_like4":
        case "get_quotes_download4":
        case "get_quotes_download8":
        case "get_quotes_download12":
        case "get_quotes_download13":
        case "get_quotes_download":
        	jsonObj.addProperty("quotes_download_id", imageId);
        	break;
        	
        case "user_profile_update":
        	jsonObj.addProperty("user_id", "");
        	jsonObj.addProperty("name", "");
        	jsonObj.addProperty("email", "");
        	jsonObj.addProperty("password", "");
        	jsonObj.addProperty("phone", "");
        	
        	break;
        	
        default:
        	break;
        }
  		
  		// The whole JSON travels base64-encoded in the single part named data, not as separate
  		// fields.
  		MultipartBody body = new MultipartBody.Builder()
                  .setType(MultipartBody.FORM)
                  .addFormDataPart("data", SaltGenerator.base64Encode(jsonObj.toString()))
                  .build();
  	  	
  		return body;
  	}
}
