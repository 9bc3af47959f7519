package res;

import com.qq.tools.largeread.R;

/**
 * Animation ids under the names the code reads; the values are aapt's R.anim.
 */
public final class AnimIds {
    public static final int slide_in_exit_out_anim = R.anim.slide_in_exit_out_anim;
}
