/*
 * Keeps view ids as public static int fields of an abstract class with no other members, so
 * callers read them as ViewIds.name and never need an instance. The first block holds fixed
 * literal numbers in lettered groups, named slotX plus a letter and a digit suffix, with five
 * named fields mixed in. The last block copies values from R.id when the class is initialized.
 * Because no field is final, a write to any of them changes the value every later reader in the
 * process sees.
 */
package com.calrorel.Squranfultxt;

/**
 * Being abstract stops direct instantiation. With no abstract methods or constructor of its own,
 * it adds nothing else.
 */
public abstract class ViewIds {


    /**
     * The upper-case groups A to Z each hold five literal fields: the bare name and the suffixes 0
     * to 3. A value typed here is a fixed number and does not follow the R.id fields below.
     */
    public static int slotXA = 2131230843;
    public static int slotXA0 = 2131230945;
    public static int slotXA1 = 2131231050;
    public static int slotXA2 = 2131231149;
    public static int slotXA3 = 2131231379;

    /**
     * There is no array or map over these fields. Reading a group as a set means naming each of
     * its fields by hand.
     */
    public static int slotXB = 2131230844;
    public static int slotXB0 = 2131230946;
    public static int slotXB1 = 2131231051;
    public static int slotXB2 = 2131231150;
    public static int slotXB3 = 2131231380;

    public static int slotXC = 2131230845;
    public static int slotXC0 = 2131230947;
    public static int slotXC1 = 2131231052;
    public static int slotXC2 = 2131231151;
    public static int slotXC3 = 2131231384;

    /**
     * The D group has no slotXD; searchCloseButton holds its first place. Its value is a literal
     * like its neighbours, not one read from R.id.
     */
    public static int searchCloseButton = 2131230846;
    public static int slotXD0 = 2131230948;
    public static int slotXD1 = 2131231053;
    public static int slotXD2 = 2131231154;
    public static int slotXD3 = 2131231386;

    public static int slotXE = 2131230847;
    public static int slotXE0 = 2131230949;
    public static int slotXE1 = 2131231059;
    public static int slotXE2 = 2131231155;
    public static int slotXE3 = 2131231387;

    public static int slotXF = 2131230848;
    public static int slotXF0 = 2131230950;
    public static int slotXF1 = 2131231063;
    public static int slotXF2 = 2131231158;
    public static int slotXF3 = 2131231388;

    public static int slotXG = 2131230849;
    public static int slotXG0 = 2131230951;
    public static int slotXG1 = 2131231065;
    public static int slotXG2 = 2131231176;
    public static int slotXG3 = 2131231389;

    public static int slotXH = 2131230850;
    public static int slotXH0 = 2131230952;
    public static int slotXH1 = 2131231066;
    public static int slotXH2 = 2131231177;
    public static int slotXH3 = 2131231391;

    public static int slotXI = 2131230852;
    public static int slotXI0 = 2131230953;
    public static int slotXI1 = 2131231072;
    public static int slotXI2 = 2131231180;
    public static int slotXI3 = 2131231397;

    public static int slotXJ = 2131230853;
    public static int slotXJ0 = 2131230954;
    public static int slotXJ1 = 2131231076;
    public static int slotXJ2 = 2131231181;
    public static int slotXJ3 = 2131231401;

    public static int slotXK = 2131230878;
    public static int slotXK0 = 2131230955;
    public static int slotXK1 = 2131231078;
    public static int slotXK2 = 2131231182;
    public static int slotXK3 = 2131231412;

    public static int slotXL = 2131230879;
    public static int slotXL0 = 2131230956;
    public static int slotXL1 = 2131231079;
    public static int slotXL2 = 2131231187;
    public static int slotXL3 = 2131231413;

    public static int slotXM = 2131230880;
    public static int slotXM0 = 2131230957;
    public static int slotXM1 = 2131231080;
    public static int slotXM2 = 2131231201;
    public static int slotXM3 = 2131231414;

    public static int slotXN = 2131230881;
    public static int slotXN0 = 2131230958;
    public static int slotXN1 = 2131231081;
    public static int slotXN2 = 2131231202;
    public static int slotXN3 = 2131231416;

    public static int slotXO = 2131230882;
    public static int slotXO0 = 2131230959;
    public static int slotXO1 = 2131231082;
    public static int slotXO2 = 2131231203;
    public static int slotXO3 = 2131231417;

    public static int slotXP = 2131230883;
    public static int slotXP0 = 2131230960;
    public static int slotXP1 = 2131231083;
    public static int slotXP2 = 2131231205;
    public static int slotXP3 = 2131231418;

    public static int slotXQ = 2131230884;
    public static int slotXQ0 = 2131230961;
    public static int slotXQ1 = 2131231096;
    public static int slotXQ2 = 2131231208;
    public static int slotXQ3 = 2131231419;

    public static int slotXR = 2131230885;
    public static int slotXR0 = 2131230962;
    public static int slotXR1 = 2131231097;
    public static int slotXR2 = 2131231209;
    public static int slotXR3 = 2131231430;

    public static int slotXS = 2131230886;
    public static int slotXS0 = 2131230963;
    public static int slotXS1 = 2131231098;
    public static int slotXS2 = 2131231235;
    public static int slotXS3 = 2131231438;

    public static int slotXT = 2131230887;
    public static int slotXT0 = 2131230964;
    public static int slotXT1 = 2131231099;
    public static int slotXT2 = 2131231237;
    public static int slotXT3 = 2131231447;

    public static int slotXU = 2131230888;
    public static int slotXU0 = 2131230965;
    public static int slotXU1 = 2131231100;
    public static int slotXU2 = 2131231238;
    public static int slotXU3 = 2131231456;

    public static int slotXV = 2131230889;
    public static int slotXV0 = 2131230966;
    public static int slotXV1 = 2131231101;
    public static int slotXV2 = 2131231239;
    public static int slotXV3 = 2131231471;

    public static int slotXW = 2131230890;
    public static int slotXW0 = 2131230967;
    public static int slotXW1 = 2131231102;
    public static int slotXW2 = 2131231240;
    public static int slotXW3 = 2131231475;

    public static int slotXX = 2131230891;
    public static int slotXX0 = 2131230968;
    public static int slotXX1 = 2131231103;
    public static int slotXX2 = 2131231241;
    public static int slotXX3 = 2131231479;

    public static int slotXY = 2131230892;
    public static int slotXY0 = 2131230969;
    public static int slotXY1 = 2131231104;
    public static int slotXY2 = 2131231244;
    public static int slotXY3 = 2131231483;

    public static int slotXZ = 2131230893;
    public static int slotXZ0 = 2131230970;
    public static int slotXZ1 = 2131231105;
    public static int slotXZ2 = 2131231245;
    public static int slotXZ3 = 2131231499;

    /**
     * The lower-case groups add a fifth suffix, 4, so groups a to v hold six fields and w to z
     * hold five. slotXLowerA's value is below slotXA's, so field order here is not value order.
     */
    public static int slotXLowerA = 2131230724;
    public static int slotXLowerA0 = 2131230894;
    public static int slotXLowerA1 = 2131230971;
    public static int slotXLowerA2 = 2131231106;
    public static int slotXLowerA3 = 2131231246;
    public static int slotXLowerA4 = 2131231511;


    public static int slotXLowerB = 2131230726;
    public static int slotXLowerB0 = 2131230895;
    public static int slotXLowerB1 = 2131230972;
    public static int slotXLowerB2 = 2131231107;
    public static int slotXLowerB3 = 2131231247;
    public static int slotXLowerB4 = 2131231513;

    public static int slotXLowerC = 2131230727;
    public static int slotXLowerC0 = 2131230896;
    public static int slotXLowerC1 = 2131230973;
    public static int slotXLowerC2 = 2131231108;
    public static int slotXLowerC3 = 2131231250;
    public static int slotXLowerC4 = 2131231515;

    public static int slotXLowerD = 2131230729;
    public static int slotXLowerD0 = 2131230897;
    public static int slotXLowerD1 = 2131230985;
    public static int slotXLowerD2 = 2131231109;
    public static int slotXLowerD3 = 2131231257;
    public static int slotXLowerD4 = 2131231516;

    public static int slotXLowerE = 2131230739;
    public static int slotXLowerE0 = 2131230899;
    public static int slotXLowerE1 = 2131230986;
    public static int slotXLowerE2 = 2131231110;
    public static int slotXLowerE3 = 2131231283;
    public static int slotXLowerE4 = 2131231517;

    public static int slotXLowerF = 2131230740;
    public static int slotXLowerF0 = 2131230901;
    public static int slotXLowerF1 = 2131230996;
    public static int slotXLowerF2 = 2131231111;
    public static int slotXLowerF3 = 2131231284;
    public static int slotXLowerF4 = 2131231530;

    public static int slotXLowerG = 2131230788;
    public static int slotXLowerG0 = 2131230902;
    public static int slotXLowerG1 = 2131230998;
    public static int slotXLowerG2 = 2131231112;
    public static int slotXLowerG3 = 2131231285;
    public static int slotXLowerG4 = 2131231531;
    /**
     * Groups g and h run together with no blank line, but they are separate groups, and
     * slotXLowerH starts a new set of six.
     */
    public static int slotXLowerH = 2131230796;
    public static int slotXLowerH0 = 2131230904;
    public static int slotXLowerH1 = 2131231000;
    public static int slotXLowerH2 = 2131231113;
    public static int slotXLowerH3 = 2131231286;
    public static int slotXLowerH4 = 2131231532;

    public static int slotXLowerI = 2131230800;
    public static int slotXLowerI0 = 2131230906;
    public static int slotXLowerI1 = 2131231001;
    public static int slotXLowerI2 = 2131231114;
    public static int slotXLowerI3 = 2131231288;
    public static int slotXLowerI4 = 2131231539;


    /**
     * Group j has no bare slotXLowerJ; searchAdContainer takes that place with a literal value. It
     * is a different field from adContainer in the R.id block below, so the two are not
     * interchangeable.
     */
    public static int searchAdContainer = 2131230801;
    public static int slotXLowerJ0 = 2131230907;
    public static int slotXLowerJ1 = 2131231002;
    public static int slotXLowerJ2 = 2131231115;
    public static int slotXLowerJ3 = 2131231289;
    public static int slotXLowerJ4 = 2131231540;

    public static int slotXLowerK = 2131230804;
    public static int slotXLowerK0 = 2131230909;
    public static int slotXLowerK1 = 2131231008;
    public static int slotXLowerK2 = 2131231116;
    public static int slotXLowerK3 = 2131231302;
    public static int slotXLowerK4 = 2131231553;

    public static int slotXLowerL = 2131230805;
    public static int slotXLowerL0 = 2131230910;
    public static int slotXLowerL1 = 2131231009;
    public static int slotXLowerL2 = 2131231117;
    /**
     * nextResultButton stands where slotXLowerL3 would be, between L2 and L4. It is separate from
     * nextPageButton, which is read from R.id.
     */
    public static int nextResultButton = 2131231303;
    public static int slotXLowerL4 = 2131231554;

    public static int slotXLowerM = 2131230806;
    public static int slotXLowerM0 = 2131230911;
    public static int slotXLowerM1 = 2131231011;
    public static int slotXLowerM2 = 2131231118;
    public static int slotXLowerM3 = 2131231304;
    public static int slotXLowerM4 = 2131231555;

    public static int slotXLowerN = 2131230807;
    public static int slotXLowerN0 = 2131230912;
    public static int slotXLowerN1 = 2131231012;
    public static int slotXLowerN2 = 2131231119;
    public static int slotXLowerN3 = 2131231305;
    public static int slotXLowerN4 = 2131231556;

    public static int slotXLowerO = 2131230808;
    public static int slotXLowerO0 = 2131230913;
    public static int slotXLowerO1 = 2131231013;
    public static int slotXLowerO2 = 2131231120;
    public static int slotXLowerO3 = 2131231315;
    public static int slotXLowerO4 = 2131231557;

    public static int slotXLowerP = 2131230811;
    public static int slotXLowerP0 = 2131230914;
    public static int slotXLowerP1 = 2131231021;
    public static int slotXLowerP2 = 2131231121;
    public static int slotXLowerP3 = 2131231316;
    /**
     * searchWebView closes group p in place of slotXLowerP4. webView in the R.id block is another
     * field.
     */
    public static int searchWebView = 2131231574;

    public static int slotXLowerQ = 2131230823;
    public static int slotXLowerQ0 = 2131230915;
    public static int slotXLowerQ1 = 2131231022;
    public static int slotXLowerQ2 = 2131231122;
    public static int slotXLowerQ3 = 2131231359;
    public static int slotXLowerQ4 = 2131231575;

    public static int slotXLowerR = 2131230826;
    public static int slotXLowerR0 = 2131230916;
    public static int slotXLowerR1 = 2131231024;
    public static int slotXLowerR2 = 2131231123;
    /**
     * previousResultButton takes the place of slotXLowerR3. previousPageButton below is the field
     * backed by R.id with a similar name.
     */
    public static int previousResultButton = 2131231363;
    public static int slotXLowerR4 = 2131231576;

    public static int slotXLowerS = 2131230833;
    public static int slotXLowerS0 = 2131230917;
    public static int slotXLowerS1 = 2131231025;
    public static int slotXLowerS2 = 2131231124;
    public static int slotXLowerS3 = 2131231366;
    public static int slotXLowerS4 = 2131231577;

    public static int slotXLowerT = 2131230835;
    public static int slotXLowerT0 = 2131230918;
    public static int slotXLowerT1 = 2131231026;
    public static int slotXLowerT2 = 2131231125;
    public static int slotXLowerT3 = 2131231368;
    public static int slotXLowerT4 = 2131231580;
    /**
     * Groups t and u also run together without a blank line, and group u begins here.
     */
    public static int slotXLowerU = 2131230836;
    public static int slotXLowerU0 = 2131230929;
    public static int slotXLowerU1 = 2131231027;
    public static int slotXLowerU2 = 2131231126;
    public static int slotXLowerU3 = 2131231369;
    public static int slotXLowerU4 = 2131231582;

    public static int slotXLowerV = 2131230838;
    public static int slotXLowerV0 = 2131230930;
    public static int slotXLowerV1 = 2131231028;
    public static int slotXLowerV2 = 2131231127;
    public static int slotXLowerV3 = 2131231370;
    public static int slotXLowerV4 = 2131231591;

    /**
     * From group w to group z the suffixes stop at 3, so slotXLowerW4 and the like do not exist.
     */
    public static int slotXLowerW = 2131230839;
    public static int slotXLowerW0 = 2131230931;
    public static int slotXLowerW1 = 2131231029;
    public static int slotXLowerW2 = 2131231128;
    public static int slotXLowerW3 = 2131231371;

    public static int slotXLowerX = 2131230840;
    public static int slotXLowerX0 = 2131230932;
    public static int slotXLowerX1 = 2131231037;
    public static int slotXLowerX2 = 2131231129;
    public static int slotXLowerX3 = 2131231375;
    /**
     * Groups y and z follow x with no blank line, and each is still its own five-field group.
     */
    public static int slotXLowerY = 2131230841;
    public static int slotXLowerY0 = 2131230938;
    public static int slotXLowerY1 = 2131231048;
    public static int slotXLowerY2 = 2131231147;
    public static int slotXLowerY3 = 2131231376;
    public static int slotXLowerZ = 2131230842;
    public static int slotXLowerZ0 = 2131230944;
    public static int slotXLowerZ1 = 2131231049;
    public static int slotXLowerZ2 = 2131231148;
    /**
     * slotXLowerZ3 is the last literal; every field after it reads its value from R.id.
     */
    public static int slotXLowerZ3 = 2131231378;

    /**
     * Each field here has exactly the name of the R.id entry it copies. The fields are listed in
     * character-code order, with capitals before lower case and '_' after capitals, as closeButton
     * before close_button shows. No field initializer reads another field of this class, so the
     * order of initialization changes no value.
     */
    public static int adContainer = R.id.adContainer;
    public static int addBookmarkButton = R.id.addBookmarkButton;
    public static int boldToggle = R.id.boldToggle;
    public static int bottomControls = R.id.bottomControls;
    public static int cancelSearchButton = R.id.cancelSearchButton;
    public static int clearAllButton = R.id.clearAllButton;
    public static int clearButton = R.id.clearButton;
    /**
     * closeButton and close_button read two different R.id entries. Choosing the wrong spelling
     * finds a different view, or none.
     */
    public static int closeButton = R.id.closeButton;
    public static int close_button = R.id.close_button;
    public static int contact_button = R.id.contact_button;
    /**
     * controlCardA and controlCardB, like runningCardA and runningCardB further down, are separate
     * ids, and each needs its own lookup.
     */
    public static int controlCardA = R.id.controlCardA;
    public static int controlCardB = R.id.controlCardB;
    public static int copyTextButton = R.id.copyTextButton;
    public static int credits_text = R.id.credits_text;
    public static int customBackgroundColor = R.id.customBackgroundColor;
    public static int customFontColor = R.id.customFontColor;
    public static int customReminderButton = R.id.customReminderButton;
    public static int dailyReminderButton = R.id.dailyReminderButton;
    public static int deleteReminderButton = R.id.deleteReminderButton;
    public static int description_text = R.id.description_text;
    public static int emptyText = R.id.emptyText;
    public static int exactMatchBox = R.id.exactMatchBox;
    public static int expandablePanel = R.id.expandablePanel;
    public static int facebook_button = R.id.facebook_button;
    public static int fontColorOption = R.id.fontColorOption;
    public static int fontList = R.id.fontList;
    public static int fontNumber = R.id.fontNumber;
    public static int fontProgress = R.id.fontProgress;
    public static int fontThumbnail = R.id.fontThumbnail;
    public static int footer_text = R.id.footer_text;
    public static int headerText = R.id.headerText;
    public static int helpButton = R.id.helpButton;
    public static int ignoreDiacriticsBox = R.id.ignoreDiacriticsBox;
    public static int mainLayout = R.id.mainLayout;
    /**
     * The marker fields run from markerButton to markerResume. markerDialog and markerOverlay,
     * with similar names, live in LayoutIds and are layout ids, not view ids.
     */
    public static int markerButton = R.id.markerButton;
    public static int markerClearPage = R.id.markerClearPage;
    public static int markerDeleteAll = R.id.markerDeleteAll;
    public static int markerDialogCheckBox = R.id.markerDialogCheckBox;
    public static int markerDialogClose = R.id.markerDialogClose;
    public static int markerOverlayDone = R.id.markerOverlayDone;
    public static int markerResume = R.id.markerResume;
    /**
     * The menu fields are ids from R.id. The menu resource itself is MenuIds.pageMenu, a different
     * kind of id.
     */
    public static int menuAutoScroll = R.id.menuAutoScroll;
    public static int menuButton = R.id.menuButton;
    public static int menuFindMarker = R.id.menuFindMarker;
    public static int menuMarkerWindow = R.id.menuMarkerWindow;
    public static int menuRemoveDiacritics = R.id.menuRemoveDiacritics;
    public static int menuReset = R.id.menuReset;
    public static int menuScrollBottom = R.id.menuScrollBottom;
    public static int menuScrollTop = R.id.menuScrollTop;
    public static int nextPageButton = R.id.nextPageButton;
    public static int nightModeLabel = R.id.nightModeLabel;
    public static int nightModeSwitch = R.id.nightModeSwitch;
    /**
     * pageTitle here is an int view id. GlobalVar's private pageTitle is a String with the same
     * name and is unrelated to it.
     */
    public static int pageTitle = R.id.pageTitle;
    /**
     * DrawableIds.iconPlay and iconPause are drawable ids from another table and are not
     * interchangeable with playIcon.
     */
    public static int playIcon = R.id.playIcon;
    public static int previousPageButton = R.id.previousPageButton;
    public static int primaryScrollButton = R.id.primaryScrollButton;
    public static int reminderMessageText = R.id.reminderMessageText;
    public static int reminderTimeText = R.id.reminderTimeText;
    public static int reminderTypeText = R.id.reminderTypeText;
    public static int remindersRecycler = R.id.remindersRecycler;
    public static int resultCountText = R.id.resultCountText;
    public static int resultItemText = R.id.resultItemText;
    public static int resultList = R.id.resultList;
    public static int runningCardA = R.id.runningCardA;
    public static int runningCardB = R.id.runningCardB;
    public static int scroll_view = R.id.scroll_view;
    public static int searchButton = R.id.searchButton;
    public static int searchDialogInfoText = R.id.searchDialogInfoText;
    public static int searchElapsedTimeText = R.id.searchElapsedTimeText;
    /**
     * The search fields here all come from R.id. searchCloseButton, searchAdContainer and
     * searchWebView in the literal block are other fields.
     */
    public static int searchInput = R.id.searchInput;
    public static int searchPageText = R.id.searchPageText;
    public static int searchPercentText = R.id.searchPercentText;
    public static int searchProgressBar = R.id.searchProgressBar;
    public static int secondaryOptionBox = R.id.secondaryOptionBox;
    public static int secondaryScrollButton = R.id.secondaryScrollButton;
    public static int settingsButton = R.id.settingsButton;
    public static int stopScrollButton = R.id.stopScrollButton;
    public static int subtitle_text = R.id.subtitle_text;
    /**
     * The swatch fields are ordered by the text after "swatch", from swatch87CEEB to swatchFFFFCC,
     * and a new one fits in by that text.
     */
    public static int swatch87CEEB = R.id.swatch87CEEB;
    public static int swatch9AD29A = R.id.swatch9AD29A;
    public static int swatchADD8E6 = R.id.swatchADD8E6;
    public static int swatchAFEEEE = R.id.swatchAFEEEE;
    public static int swatchB2DFB2 = R.id.swatchB2DFB2;
    public static int swatchBC8F8F = R.id.swatchBC8F8F;
    public static int swatchC8E6C9 = R.id.swatchC8E6C9;
    public static int swatchCCE7FF = R.id.swatchCCE7FF;
    public static int swatchCDB79E = R.id.swatchCDB79E;
    public static int swatchD0EAD0 = R.id.swatchD0EAD0;
    public static int swatchD2B48C = R.id.swatchD2B48C;
    public static int swatchDDA0DD = R.id.swatchDDA0DD;
    public static int swatchDEB887 = R.id.swatchDEB887;
    public static int swatchDEFFD9 = R.id.swatchDEFFD9;
    public static int swatchE0FFFF = R.id.swatchE0FFFF;
    public static int swatchEDEEDC = R.id.swatchEDEEDC;
    public static int swatchF9F8F7 = R.id.swatchF9F8F7;
    public static int swatchFA8072 = R.id.swatchFA8072;
    public static int swatchFADADD = R.id.swatchFADADD;
    public static int swatchFCE4EC = R.id.swatchFCE4EC;
    public static int swatchFDDFAC = R.id.swatchFDDFAC;
    public static int swatchFFA07A = R.id.swatchFFA07A;
    public static int swatchFFC0CB = R.id.swatchFFC0CB;
    public static int swatchFFCCCC = R.id.swatchFFCCCC;
    public static int swatchFFD700 = R.id.swatchFFD700;
    public static int swatchFFD9E8 = R.id.swatchFFD9E8;
    public static int swatchFFEEAD = R.id.swatchFFEEAD;
    public static int swatchFFFEBF = R.id.swatchFFFEBF;
    public static int swatchFFFFCC = R.id.swatchFFFFCC;
    public static int telegram_button = R.id.telegram_button;
    public static int themeButton = R.id.themeButton;
    /**
     * titleText and title_text are two fields for two R.id entries, as with closeButton and
     * close_button.
     */
    public static int titleText = R.id.titleText;
    public static int title_text = R.id.title_text;
    public static int togglePanelLabel = R.id.togglePanelLabel;
    public static int webView = R.id.webView;
    public static int whatsapp_button = R.id.whatsapp_button;
    public static int zoomInButton = R.id.zoomInButton;
    public static int zoomOutButton = R.id.zoomOutButton;
}
