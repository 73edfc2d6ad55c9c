// Stand-in for Material's MaterialButtonToggleGroup (library role).
package com.google.android.material.button;

public class MaterialButtonToggleGroup {
}
