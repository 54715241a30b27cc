// Stand-in for androidx.fragment.app.FragmentActivity (an AAR; see README "Stand-ins"): the
// activity that hosts the older versions' fragments, on the ComponentActivity stand-in
// (unnamed.BaseActivity). Only what their activities call is here.
package androidx.fragment.app;

public class FragmentActivity extends unnamed.BaseActivity {
}
