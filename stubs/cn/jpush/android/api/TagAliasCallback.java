package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for JPush's callback (see JPushInterface): told the result of setting alias and tags.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
