/*
 * Holds the base address and the endpoint URLs that the request classes build their calls from.
 * Every endpoint except host1 is formed by appending a path to host. So the server override read
 * by server() reaches all of those endpoints at once. host is fixed when the class is first
 * loaded, so the play.server property must be set before then.
 */
package com.welbezo.play.old.http;

/**
 * 各接口的地址
 */

public class HostConfig {
    /**
     * Computed once, in static initialisation, so changing play.server later has no effect on host
     * or on any URL built from it.
     */
    public static final String host = server("https://api.service.example/");
    public static final String host1 = "http://203.0.113.10/";
    public static final String ExploreHotTagHost =  host + "v1/explore/home";
    public static final String ExploreToyHost = host + "v1/explore/toys";
    public static final String EssencePhotoHost = host + "v1/explore/photos";
    public static final String HotToysHost = host + "v1/explore/toys/hot";
    public static final String LastestToyHost = host + "v1/explore/toys/latest";
    /**
     * The trailing slash means callers append an id, as TagDetailHttp does with the tag id;
     * several post and user endpoints below share a prefix in the same way.
     */
    public static final String TagDetailHost = host + "v1/tag/";
    public static final String PostCommentlHost = host + "v1/post/";
    public static final String GetUploadTokenHost = host + "v1/upload/token";
    public static final String PostContentHost = host + "v1/post";
    public static final String SearchTagHost = host + "v1/search/tag";
    public static final String HotTagHost = host + "v1/tags/hot";
    public static final String HomeFeedsHost = host + "v1/homeFeeds";
    public static final String DiscoverHost = host + "v1/starFeeds";
    public static final String PostDetailHost = host + "v1/post/";
    public static final String ThirdPartyHost = host + "v1/authenticate/weibo";
    public static final String ProfileHost = host + "v1/user/";
    public static final String AlterUserInfoHost = host + "v1/settings";
    public static final String PariseHost = host + "v1/post/";
    public static final String MsgReceiveHost = host + "v1/notification";
    public static final String UserInfoHost = host + "v1/user/";
    public static final String RefreshTokenHost = host + "v1/auth/refreshToken";

    public HostConfig() {

    }

    /**
     * With the system property play.server set (for example http://127.0.0.1:8080/, the server
     * stand-in on this machine), the scheme and host of url are replaced by it; else url stays.
     */
    public static String server(String url) {
        String server = System.getProperty("play.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+/", server);
    }
}
