package cash;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the screens that load pictures with the Universal Image Loader.
 */
public abstract class AbsListViewBaseActivity extends Activity {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
}
