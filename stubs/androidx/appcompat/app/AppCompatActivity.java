// Stand-in for androidx.appcompat.app.AppCompatActivity (an AAR; see README "Stand-ins"): the base
// of the older versions' activities, a FragmentActivity. Only what they call is here.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
