package com.fennonex.cardioface;

import comm.cchong.HeartRatePro.R;

/**
 * The library's resource ids under their obfuscated holder name.
 */
public final class ak {
    public static int button_bkg_orange_solid_press = R.color.button_bkg_orange_solid_press;
}
