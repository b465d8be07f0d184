/*
 * Checks EUExPrenference, whose calls take the preferences file name, a key and a value or
 * default. Reads answer only by sending the page a cbGetString script, so each test compares the
 * web view's last loaded URL with the script built by callback. The tests cover stored and missing
 * text and numbers, escaping of quotes and backslashes, calls with too few arguments, and removal
 * of one key.
 */
package com.welderia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.zywx.wbpalmstar.engine.EBrowserView;

@RunWith(RobolectricTestRunner.class)
public class EUExPrenferenceTest {
	Activity activity;
	EBrowserView view;
	EUExPrenference pref;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new EBrowserView(activity);
		pref = new EUExPrenference(activity, view);
	}

	private String pageGot() {
		return shadowOf(view).getLastLoadedUrl();
	}

	/**
	 * Builds the expected script, with the content placed in a JSON object inside a single-quoted
	 * script string.
	 */
	private static String callback(String content) {
		return "javascript:if(uexPrenference.cbGetString){uexPrenference.cbGetString('{\"content\":\"" + content + "\"}');}";
	}

	@Test
	public void storeAndReadText() {
		pref.putString(new String[] {"a", "name", "Ann"});
		pref.putString(new String[] {"a", "city", "it's \\ here"});
		pref.getString(new String[] {"a", "name", "none"});
		assertEquals(callback("Ann"), pageGot());
		pref.getString(new String[] {"a", "city", "none"});
		// The apostrophe arrives as \' and the one stored backslash arrives as four.
		assertEquals(callback("it\\'s \\\\\\\\ here"), pageGot());
		// File "b" has no "name" key, so the default comes back.
		pref.getString(new String[] {"b", "name", "none"});
		assertEquals(callback("none"), pageGot());
	}

	@Test
	public void tooFewArgumentsDoNothing() {
		// Two arguments are too few, so nothing is stored and no script reaches the page.
		pref.putString(new String[] {"a", "name"});
		pref.getString(new String[] {"a", "name"});
		assertNull(pageGot());
		pref.putString(new String[] {"a", "name", "Ann"});
		// Remove needs a key as well, so with only the file name the stored value survives.
		pref.remove(new String[] {"a"});
		assertEquals("Ann", activity.getSharedPreferences("a", Context.MODE_PRIVATE).getString("name", null));
	}

	@Test
	public void storeAndReadNumber() {
		// Numbers are passed as text, like every other argument.
		pref.putInt(new String[] {"a", "one", "1"});
		pref.putInt(new String[] {"a", "two", "22"});
		pref.getInt(new String[] {"a", "two", "0"});
		assertEquals(callback("22"), pageGot());
		// A missing key answers with its default, here "-3".
		pref.getInt(new String[] {"a", "three", "-3"});
		assertEquals(callback("-3"), pageGot());
	}

	@Test
	public void remove() {
		pref.putString(new String[] {"a", "name", "Ann"});
		pref.putString(new String[] {"a", "city", "Rome"});
		pref.remove(new String[] {"a", "name"});
		// The key is gone from the preferences file itself, not only hidden from the plugin.
		assertFalse(activity.getSharedPreferences("a", Context.MODE_PRIVATE).contains("name"));
		pref.getString(new String[] {"a", "name", "gone"});
		assertEquals(callback("gone"), pageGot());
		pref.getString(new String[] {"a", "city", "gone"});
		// Removing one key leaves the other keys in the same file untouched.
		assertEquals(callback("Rome"), pageGot());
	}
}
