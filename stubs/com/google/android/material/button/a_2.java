// Stand-in for a Material button listener interface (library role).
package com.google.android.material.button;

public interface a_2 {
}
