// Stand-in for the sliding menu view that SlidingActivityBase returns; nothing here calls a member
// of it.
package com.selvonia.pwp.fragment;

public class SlidingMenu {
}
