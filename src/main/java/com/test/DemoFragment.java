/*
 * An empty Fragment subclass that declares no members of its own.
 */
package com.test;

import android.app.Fragment;

public class DemoFragment extends Fragment {
}
