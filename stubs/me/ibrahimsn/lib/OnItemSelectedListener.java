// Stand-in for me.ibrahimsn.lib.OnItemSelectedListener (the SmoothBottomBar library, not on Maven
// Central): told the index of the tapped bar item.
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    boolean onItemSelect(int pos);
}
