/*
 * Applies an absolute text size to text wrapped in a custom mysize tag while HTML is turned into
 * spanned text. On the opening tag handleTag records where the tag's text starts in the output. On
 * the closing tag it reads the font-size attribute, which parseAttributes pulls out of the
 * XMLReader by reflection, and spans the text between the two recorded positions. startIndex,
 * stopIndex and the attributes map are shared across calls, so an opening mysize inside another
 * replaces the outer start position.
 */
package app.ui;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

import app.download.AppContext;
import app.widget.DisplayUtils;

/**
 * TagHandler类 用来设置<mysize></mysize>标签的自定义效果
 */
public class MySizeTagHandler implements Html.TagHandler {

    // 起始下标位置
    public int startIndex = 0;
    // 结束下标位置
    public int stopIndex = 0;
    //html文本中的自定义标签
    private final static String TAG_MYSIZE = "mysize";
    // 标签属性
    public final HashMap<String, String> attributes = new HashMap<>();

    /**
     * Converts dp to pixels with the app context's display density, rounding to nearest by adding
     * 0.5 before truncating; e.g. 12 dp at density 2.75 gives 33.0 + 0.5, which becomes 33.
     */
    public static int dpToPx(float dpValue){
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }

    // 解析start、end标签里的属性和值
    public final void parseAttributes(XMLReader xmlReader) {
        // Walks private reader fields by name: the current element, its attribute holder, the
        // attribute count and a flat data array. Any missing field or failed cast is swallowed,
        // leaving the map as it was.
        try{
            // 通过反射读取当前元素的属性表
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);

            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object attributes = attsField.get(element);

            Field length = attributes.getClass().getDeclaredField("length");
            length.setAccessible(true);
            int len = (Integer) length.get(attributes);

            Field dataField = attributes.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(attributes);

            // data holds five strings per attribute, with slot 1 read as the name and slot 4 as
            // the value, so the second attribute (i = 1) is read from indices 6 and 9. Entries
            // pile up in the shared map across tags, and a repeated name overwrites the earlier
            // value.
            for (int i = 0; i < len; i++) {
                this.attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        }catch (Exception ignored) { }
    }


    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Case-insensitive match; any other tag passed here is left untouched.
        if (tag.toLowerCase().equals(TAG_MYSIZE)) {
            parseAttributes(xmlReader);
            if (opening) {
                // <mysize>开始解析的起始下标
                startIndex = output.length();
            } else {
                // </mysize>解析的终止下标
                stopIndex = output.length();
                String fontSize  = this.attributes.get("font-size");
                try {
                    String sSize;
                    // "12px".split("px")[0] gives "12", and a value without px stays whole. An
                    // empty or missing attribute reaches parseInt as is, and its
                    // NumberFormatException is caught below, so no span is set.
                    if(!TextUtils.isEmpty(fontSize)) sSize = fontSize.split("px")[0];
                    else sSize=fontSize;
                    // 1.创建出程序支持的特有的span
                    AbsoluteSizeSpan mysize = new AbsoluteSizeSpan((int) DisplayUtils.dpToPx(AppContext.getContext(), Integer.parseInt(sSize)));

                    // 2.设置setSpan (将特有font放到output(最前面函数传递过来的Editable对象)里)
                    output.setSpan(mysize, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }


            }
        }
    }
}
