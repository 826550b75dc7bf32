/*
 * Maps integer levels 0 through 10 to constants and each constant to a drawable. buildLevel
 * returns Zero for anything outside that range, such as -1 or 11. levelImage gives icon_lv0 for
 * Zero and ic_levelN for levels one to ten.
 */
package com.welbezo.play.model.datatype.homefeed;

import com.welbezo.play.R;

public enum LevelType {
    Zero(0),
    One(1),
    Two(2),
    Three(3),
    Four(4),
    Five(5),
    Six(6),
    Seven(7),
    Eight(8),
    Nine(9),
    Ten(10);

    private int level;

    LevelType(int level) {
        this.level = level;
    }

    /**
     * Linear scan over the eleven constants in declaration order; e.g. 7 matches Seven on the
     * eighth check, while 12 finds no match and returns Zero rather than null.
     */
    public static LevelType buildLevel(int level) {
        for (LevelType levelType : LevelType.values()) {
            if (level == levelType.level) {
                return levelType;
            }
        }
        return LevelType.Zero;
    }

    public int levelImage() {
        // This default serves Zero, whose case leaves the switch without changing it.
        int resource = R.drawable.icon_lv0;
        switch (this) {
            case One:
                resource = R.drawable.ic_level1;
                break;
            case Two:
                resource = R.drawable.ic_level2;
                break;
            case Three:
                resource = R.drawable.ic_level3;
                break;
            case Four:
                resource = R.drawable.ic_level4;
                break;
            case Five:
                resource = R.drawable.ic_level5;
                break;
            case Six:
                resource = R.drawable.ic_level6;
                break;
            case Seven:
                resource = R.drawable.ic_level7;
                break;
            case Eight:
                resource = R.drawable.ic_level8;
                break;
            case Nine:
                resource = R.drawable.ic_level9;
                break;
            case Ten:
                resource = R.drawable.ic_level10;
                break;
            case Zero:
                break;
        }
        return resource;
    }

}
