// Stand-in for com.zalberio.materialedittext.MaterialEditText, the maker's own unpublished text
// field (see README "Stand-ins"): the platform's EditText, which is all the older version's (B's)
// screens call of it.
package com.zalberio.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaterialEditText extends EditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
