/*
 * Stand-in for the Baidu face-detection demo activity (a local module, not served by any
 * registry): the app only opens it by class, and the face check itself needs the Baidu face SDK
 * and a camera, so this screen is empty.
 */
package face;

import android.app.Activity;

public class FaceDetectExpActivity extends Activity {
}
