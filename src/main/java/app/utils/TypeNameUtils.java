/*
 * Maps numeric type codes to display labels, either from a string array resource or from fixed
 * switch tables for activity, venue and rural types; every unknown code falls back to the same
 * default label.
 */
package app.utils;

import androidx.annotation.ArrayRes;

import java.util.Arrays;
import java.util.List;

import app.download.AppContext;

public class TypeNameUtils {
    public static String getStringArrayItem(@ArrayRes int arrayId, int index) {
        // index is 1-based, so 1 returns the first array entry; 0 or a value past the array length
        // throws IndexOutOfBoundsException. Arrays.asList never returns null, so only an empty
        // array reaches the fallback label.
        List<String> nameArray = Arrays.asList(AppContext.getContext().getResources().getStringArray(arrayId));
        if (nameArray != null && !nameArray.isEmpty()) {
            return nameArray.get(index - 1);
        }
        return "其他";
    }

    public static String getActivityTypeName(int type) {
        String typeName;
        // Codes 1 to 7 have labels; any other value, including 0 and negatives, gets the default
        // label.
        switch (type) {
            case 1:
                typeName = "群众性文体活动";
                break;
            case 2:
                typeName = "道德讲堂活动";
                break;
            case 3:
                typeName = "理论政策宣讲活动";
                break;
            case 4:
                typeName = "百姓宣讲活动";
                break;
            case 5:
                typeName = "科普活动";
                break;
            case 6:
                typeName = "义诊义演活动";
                break;
            case 7:
                typeName = "移风易俗活动";
                break;
            default:
                typeName = "其他";
                break;
        }
        return typeName;
    }

    public static String getVenueTypeName(int type) {
        String name = "";
        // Codes 1 to 10 have labels, and the labels for 7 to 10 contain a space as written.
        switch (type) {
            case 1:
                name = "益民书屋";
                break;
            case 2:
                name = "综合服务站";
                break;
            case 3:
                name = "文化广场";
                break;
            case 4:
                name = "党员活动室";
                break;
            case 5:
                name = "历史文化遗迹";
                break;
            case 6:
                name = "革命文化旧址";
                break;
            case 7:
                name = "科普 基地";
                break;
            case 8:
                name = "数字 影厅";
                break;
            case 9:
                name = "中学 小学";
                break;
            case 10:
                name = "健身 广场";
                break;
            default:
                name = "其他";
                break;
        }
        return name;
    }

    public static String getRuralTypeName(int type) {
        String name = "";
        // Codes 1 to 3 have labels; everything else gets the default.
        switch (type) {
            case 1:
                name = "乡风文明";
                break;
            case 2:
                name = "生态环保";
                break;
            case 3:
                name = "敬老助残";
                break;
            default:
                name = "其他";
                break;
        }
        return name;
    }
}
