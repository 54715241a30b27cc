// Holder (see docs/names.md, "Start path and navigation"): HostActivity is the code's other name for
// BaseActivity, the stand-in for androidx.activity.ComponentActivity. CMRTActivity extends it, so the
// app's activity is a BaseActivity wherever the code checks for one.
package unnamed;

public class HostActivity extends BaseActivity {
}
