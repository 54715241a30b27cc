/*
 * Builds nineteen shared text-size values once, at class load. Each comes from a MediaSupport
 * factory called with a size, null arguments and 254. Thirteen use textSize, two use boldTextSize
 * at 19, two use lightTextSize at 12 and 1, and two use fullTextSize at 15.
 */
package unnamed;

public abstract class TextStyles
{
    public static final Length style16Sp;
    public static final Length style22Sp;
    public static final Length style19Sp;
    public static final Length style19Sp2;
    public static final Length style6Sp;
    public static final Length style19Sp3;
    public static final Length style8Sp;
    public static final Length style19Sp4;
    public static final Length style12Sp;
    public static final Length style12Sp2;
    public static final Length style15Sp;
    public static final Length style22Sp2;
    public static final Length style10Sp;
    public static final Length style1Sp;
    public static final Length style5Sp;
    public static final Length style10Sp2;
    public static final Length style15Sp2;
    public static final Length style16Sp2;
    public static final Length style6Sp2;
    
    static {
        // Identical calls create separate fields, such as style16Sp and style16Sp2; each field
        // holds its own result.
        style16Sp = MediaSupport.textSize(16.0f, null, null, 254);
        style22Sp = MediaSupport.textSize(22.0f, null, null, 254);
        style19Sp = MediaSupport.textSize(19.0f, null, null, 254);
        style19Sp2 = MediaSupport.textSize(19.0f, null, null, 254);
        style6Sp = MediaSupport.textSize(6.0f, null, null, 254);
        style19Sp3 = MediaSupport.boldTextSize(19.0f, null, null, 254);
        style8Sp = MediaSupport.textSize(8.0f, null, null, 254);
        style19Sp4 = MediaSupport.boldTextSize(19.0f, null, null, 254);
        style12Sp = MediaSupport.lightTextSize(12.0f, null, null, 254);
        style12Sp2 = MediaSupport.textSize(12.0f, null, null, 254);
        style15Sp = MediaSupport.fullTextSize(15.0f, null, null, null, null, null, 254);
        style22Sp2 = MediaSupport.textSize(22.0f, null, null, 254);
        style10Sp = MediaSupport.textSize(10.0f, null, null, 254);
        style1Sp = MediaSupport.lightTextSize(1.0f, null, null, 254);
        style5Sp = MediaSupport.textSize(5.0f, null, null, 254);
        style10Sp2 = MediaSupport.textSize(10.0f, null, null, 254);
        style15Sp2 = MediaSupport.fullTextSize(15.0f, null, null, null, null, null, 254);
        style16Sp2 = MediaSupport.textSize(16.0f, null, null, 254);
        style6Sp2 = MediaSupport.textSize(6.0f, null, null, 254);
    }
}
