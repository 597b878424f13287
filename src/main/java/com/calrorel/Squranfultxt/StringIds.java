/*
 * Keeps string ids as public static non-final ints. The slotC fields and searchBannerAdUnitId are
 * fixed literals, and the rest are read from R.string when the class is initialized.
 */
package com.calrorel.Squranfultxt;

public abstract class StringIds {


    public static int slotCA = 2131820547;
    public static int slotCB = 2131820576;
    public static int slotCC = 2131820578;
    public static int slotCD = 2131820579;
    public static int slotCE = 2131820580;
    public static int slotCF = 2131820581;
    public static int slotCG = 2131820582;
    public static int slotCH = 2131820583;
    public static int slotCI = 2131820584;
    public static int slotCJ = 2131820585;
    /**
     * searchBannerAdUnitId sits where slotCK would be, between slotCJ and slotCL. It is a
     * different field from bannerAdUnitId, ad_unit_id and rewardedAdUnitId below.
     */
    public static int searchBannerAdUnitId = 2131820586;
    public static int slotCL = 2131820588;
    public static int slotCM = 2131820627;
    public static int slotCN = 2131820630;
    public static int slotCO = 2131820632;
    public static int slotCP = 2131820644;
    public static int slotCQ = 2131820652;
    public static int slotCR = 2131820655;

    /**
     * Each field here carries the name of the R.string entry it copies, and the fields are listed
     * in character-code order of those names.
     */
    public static int ad_unit_id = R.string.ad_unit_id;
    public static int addedToFavorites = R.string.addedToFavorites;
    public static int alreadyInFavorites = R.string.alreadyInFavorites;
    public static int bannerAdUnitId = R.string.bannerAdUnitId;
    public static int contact_email = R.string.contact_email;
    public static int contact_subject = R.string.contact_subject;
    public static int helpClose = R.string.helpClose;
    public static int helpTitle = R.string.helpTitle;
    public static int rewardedAdUnitId = R.string.rewardedAdUnitId;
    public static int textCopied = R.string.textCopied;
}
