/*
 * Maps an integer relationship code to a follow state.
 */
package com.welbezo.play.model.entity.enumType;

public enum UserRelationship {

    Unkonw(0), Follow(1), BothFollow(2);

    private int rawValue;

    UserRelationship(int rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * For example, build(1) returns Follow and build(2) returns BothFollow; any other number, such
     * as 7, returns Unkonw.
     */
    public static UserRelationship build(int key) {
        for (UserRelationship type : UserRelationship.values()) {
            if (key == type.rawValue) {
                return type;
            }
        }
        return Unkonw;
    }

}
