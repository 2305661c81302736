/*
 * Holds the address of every server endpoint as a public static final String, all computed once
 * when the class is first loaded. A single base address, normalized to end in a slash, is joined
 * with "api/" and a path segment, so callers hand a constant straight to the HTTP layer. Nothing
 * is rebuilt later, so the base in effect is whatever the property held at that first load.
 */
package com.tm.match.common.api;

/**
 * Every endpoint of the app: the base address + "api/" + the constant's name.
 * The base is read once from the system property "tm.api.base" (default http://127.0.0.1:8080/),
 * so the values are not compile-time constants and the setting takes effect.
 */
public class URLs {
    /**
     * BASE must stay declared above the endpoint constants, because static fields are initialized
     * in textual order and each endpoint reads BASE while it is being built.
     */
    public static final String BASE = base();

    /**
     * Takes the JVM system property tm.api.base, falls back to the built-in local default when the
     * property is absent, and ensures a trailing slash so that appending "api/" gives exactly one
     * separator.
     */
    private static String base() {
        // The property is read only during class initialization, so it must be set before any code
        // first touches URLs; setting it afterwards changes nothing.
        String b = System.getProperty("tm.api.base", "http://127.0.0.1:8080/");
        // Worked example: a value of "server/v2" becomes "server/v2/", so ACCOUNT ends in
        // "v2/api/ACCOUNT". A value already ending in a slash is returned unchanged, and at most
        // one slash is ever added.
        return b.endsWith("/") ? b : b + "/";
    }

    /**
     * Each literal after "api/" is spelled like its field name, case included. Renaming a field
     * does not change the path it holds, so the field and the literal have to be edited together
     * to keep that match.
     */
    public static final String ACCOUNT = BASE + "api/ACCOUNT";
    public static final String ACTCIRCLZE = BASE + "api/ACTCIRCLZE";
    public static final String ACTGROUP = BASE + "api/ACTGROUP";
    public static final String ACTVIEW = BASE + "api/ACTVIEW";
    public static final String ADDBLACK = BASE + "api/ADDBLACK";
    public static final String APPLYLIST = BASE + "api/APPLYLIST";
    public static final String BALANCE = BASE + "api/BALANCE";
    public static final String BANDLIST = BASE + "api/BANDLIST";
    public static final String BANNED = BASE + "api/BANNED";
    public static final String BANNER = BASE + "api/BANNER";
    public static final String BLACKLIST = BASE + "api/BLACKLIST";
    public static final String CANBANNED = BASE + "api/CANBANNED";
    public static final String CANCELL = BASE + "api/CANCELL";
    public static final String CANCELMANAGE = BASE + "api/CANCELMANAGE";
    public static final String CASH_VIEW = BASE + "api/CASH_VIEW";
    public static final String CATE = BASE + "api/CATE";
    public static final String CATE_DETAIL = BASE + "api/CATE_DETAIL";
    public static final String CHANGE_NAME = BASE + "api/CHANGE_NAME";
    public static final String CHANGE_USER = BASE + "api/CHANGE_USER";
    public static final String CHECK = BASE + "api/CHECK";
    public static final String CHECKCOUNT = BASE + "api/CHECKCOUNT";
    public static final String CHECKVIEW = BASE + "api/CHECKVIEW";
    public static final String CHNAGE_PHONE = BASE + "api/CHNAGE_PHONE";
    public static final String CLEARLOOK = BASE + "api/CLEARLOOK";
    /** The start screen's settings, ads and topic authors (AppLoading). */
    public static final String CONFIG = BASE + "api/CONFIG";
    public static final String CREATE_GROUP = BASE + "api/CREATE_GROUP";
    /**
     * The DD-prefixed and YL-prefixed blocks each have nine entries with the same suffixes, from
     * ADDBLACK to ROMVEBLACK. Each entry is its own string, so a change in one block leaves the
     * matching entries in the other block and in the unprefixed list as they were.
     */
    public static final String DDADDBLACK = BASE + "api/DDADDBLACK";
    public static final String DDBANDLIST = BASE + "api/DDBANDLIST";
    public static final String DDBANNED = BASE + "api/DDBANNED";
    public static final String DDCANBANNED = BASE + "api/DDCANBANNED";
    public static final String DDCANCELMANAGE = BASE + "api/DDCANCELMANAGE";
    public static final String DDMANAGE = BASE + "api/DDMANAGE";
    public static final String DDMANAGELIST = BASE + "api/DDMANAGELIST";
    public static final String DDREQUEST = BASE + "api/DDREQUEST";
    public static final String DDROMVEBLACK = BASE + "api/DDROMVEBLACK";
    public static final String DELETE = BASE + "api/DELETE";
    public static final String DYLIST = BASE + "api/DYLIST";
    /** Publish a moment: content and picture addresses (PubushDynamicActivity). */
    public static final String DYPUBLISH = BASE + "api/DYPUBLISH";
    public static final String FASTORDER = BASE + "api/FASTORDER";
    public static final String FEEDBACK = BASE + "api/FEEDBACK";
    public static final String FOLLOW = BASE + "api/FOLLOW";
    public static final String FOLLOW_FANS = BASE + "api/FOLLOW_FANS";
    public static final String FOLLOW_LIST = BASE + "api/FOLLOW_LIST";
    public static final String FRENDI_LIST = BASE + "api/FRENDI_LIST";
    public static final String GETCODE = BASE + "api/GETCODE";
    public static final String GETEXAMPLE = BASE + "api/GETEXAMPLE";
    public static final String GETREWARD = BASE + "api/GETREWARD";
    /**
     * GETUSER_INFO, USERINFO and USER_INFO differ only in prefix and underscores, yet they are
     * three separate paths. Pick the constant by its exact spelling.
     */
    public static final String GETUSER_INFO = BASE + "api/GETUSER_INFO";
    public static final String GET_QIUNIU_PIC_TOKEN = BASE + "api/GET_QIUNIU_PIC_TOKEN";
    public static final String GET_SERVICE = BASE + "api/GET_SERVICE";
    public static final String GET_TAGS = BASE + "api/GET_TAGS";
    public static final String GROUPLIST = BASE + "api/GROUPLIST";
    public static final String GROUP_MANAGE = BASE + "api/GROUP_MANAGE";
    public static final String GUARD = BASE + "api/GUARD";
    /**
     * GuardQBean, whose comment names this endpoint, describes its answer: an int code plus a list
     * of integer guard levels.
     */
    public static final String GUARDQUERY = BASE + "api/GUARDQUERY";
    public static final String GUARDTLIST = BASE + "api/GUARDTLIST";
    public static final String GUARDUSER = BASE + "api/GUARDUSER";
    public static final String INVITDETAIL = BASE + "api/INVITDETAIL";
    public static final String INVITE = BASE + "api/INVITE";
    public static final String INVITEDDEL = BASE + "api/INVITEDDEL";
    public static final String INVITPUBLISH = BASE + "api/INVITPUBLISH";
    public static final String JOB_LIST = BASE + "api/JOB_LIST";
    public static final String LOGIN = BASE + "api/LOGIN";
    public static final String LOOKME = BASE + "api/LOOKME";
    public static final String LOVELIST = BASE + "api/LOVELIST";
    public static final String MANAGELIST = BASE + "api/MANAGELIST";
    public static final String MONEY = BASE + "api/MONEY";
    public static final String MUSIC = BASE + "api/MUSIC";
    public static final String MYINVITED = BASE + "api/MYINVITED";
    /** Order hall: the newest sign-ups (NewRegisterFragment). */
    public static final String NEW_REGISTER = BASE + "api/NEW_REGISTER";
    /** Order hall: the newest skills (NewSkillFragment). */
    public static final String NEW_SKILL = BASE + "api/NEW_SKILL";
    public static final String NOBLEACT = BASE + "api/NOBLEACT";
    public static final String NONLETLIST = BASE + "api/NONLETLIST";
    public static final String ONLINELIST = BASE + "api/ONLINELIST";
    /** Order hall: the published needs (NationwideFragment). */
    public static final String ORDER_HALL = BASE + "api/ORDER_HALL";
    public static final String POSTUP = BASE + "api/POSTUP";
    public static final String PROTECTLIST = BASE + "api/PROTECTLIST";
    public static final String RANKLIST = BASE + "api/RANKLIST";
    public static final String RECHARGE = BASE + "api/RECHARGE";
    public static final String REDPACKETS = BASE + "api/REDPACKETS";
    public static final String REFUSE = BASE + "api/REFUSE";
    public static final String REMOVER = BASE + "api/REMOVER";
    public static final String REPORT = BASE + "api/REPORT";
    public static final String REQUEST = BASE + "api/REQUEST";
    public static final String ROLL = BASE + "api/ROLL";
    public static final String ROMVEBLACK = BASE + "api/ROMVEBLACK";
    public static final String ROOMBLACKLIST = BASE + "api/ROOMBLACKLIST";
    public static final String ROOMCHECK = BASE + "api/ROOMCHECK";
    public static final String ROOMGIFT = BASE + "api/ROOMGIFT";
    public static final String ROOMLIST = BASE + "api/ROOMLIST";
    public static final String ROOMLOG = BASE + "api/ROOMLOG";
    public static final String ROOMMANAGE = BASE + "api/ROOMMANAGE";
    public static final String SEARCH = BASE + "api/SEARCH";
    /** The sensitive words (AppLoading stores the answer as "Sensitive"). */
    public static final String SENSITIVE = BASE + "api/SENSITIVE";
    public static final String SHIELD_EDIT = BASE + "api/SHIELD_EDIT";
    public static final String SIGN = BASE + "api/SIGN";
    public static final String SKILL = BASE + "api/SKILL";
    public static final String SKILL_DELETE = BASE + "api/SKILL_DELETE";
    public static final String SKILL_EDITEXTRA = BASE + "api/SKILL_EDITEXTRA";
    public static final String SKILL_RECEIOT = BASE + "api/SKILL_RECEIOT";
    public static final String SKILL_SKILLS = BASE + "api/SKILL_SKILLS";
    public static final String SKILL_SSHELF = BASE + "api/SKILL_SSHELF";
    public static final String SQUARE = BASE + "api/SQUARE";
    public static final String SYSINFO = BASE + "api/SYSINFO";
    /**
     * The list is in ASCII order, so SignOut sits between SYSINFO and USERINFO and the names
     * beginning in lower case close the list. Adding new entries at their sorted place keeps them
     * easy to find.
     */
    public static final String SignOut = BASE + "api/SignOut";
    public static final String USERINFO = BASE + "api/USERINFO";
    public static final String USERLIST = BASE + "api/USERLIST";
    public static final String USER_INFO = BASE + "api/USER_INFO";
    /**
     * Same nine suffixes as the DD block. The unprefixed list has no plain MANAGE, so the three
     * families do not match in full.
     */
    public static final String YLADDBLACK = BASE + "api/YLADDBLACK";
    public static final String YLBANDLIST = BASE + "api/YLBANDLIST";
    public static final String YLBANNED = BASE + "api/YLBANNED";
    public static final String YLCANBANNED = BASE + "api/YLCANBANNED";
    public static final String YLCANCELMANAGE = BASE + "api/YLCANCELMANAGE";
    public static final String YLMANAGE = BASE + "api/YLMANAGE";
    public static final String YLMANAGELIST = BASE + "api/YLMANAGELIST";
    public static final String YLREQUEST = BASE + "api/YLREQUEST";
    public static final String YLROMVEBLACK = BASE + "api/YLROMVEBLACK";
    /**
     * From here on the names use mixed or lower case, and each literal keeps that exact case.
     * Upper-casing it like the earlier entries would change the path sent.
     */
    public static final String addSkillClickNum = BASE + "api/addSkillClickNum";
    public static final String cashTasks = BASE + "api/cashTasks";
    public static final String inviteup = BASE + "api/inviteup";
    public static final String likeMe = BASE + "api/likeMe";
    public static final String liked = BASE + "api/liked";
    public static final String myUps = BASE + "api/myUps";
    public static final String square_top = BASE + "api/square_top";
    public static final String upList = BASE + "api/upList";
    /**
     * Last entry; like every constant above, it is fixed once BASE has been read during class
     * loading.
     */
    public static final String verifyPhone = BASE + "api/verifyPhone";
}
