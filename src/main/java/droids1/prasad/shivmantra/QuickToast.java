/*
 * Builds and shows a Toast with a custom view that holds the launcher icon, a title and a
 * description.
 */
package droids1.prasad.shivmantra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class QuickToast {

	public static void displayToastFromResource(Context c, int duration,
			int gravity, ViewGroup parent, String title, String desc) {

		// Inflate the Layout
		LayoutInflater lf = LayoutInflater.from(c);
		// With a non-null parent, the layout is attached to it and the parent is returned, so the
		// lookups below search the parent; with null, the toast layout itself is returned.
		View toastView = lf.inflate(R.layout.layout_toast, parent);

		// Customise the Toast.
		// Updating the Icon.
		ImageView ivIcon = toastView.findViewById(R.id.ivIcon);
		// Keep Standard Image
		ivIcon.setImageResource(R.drawable.ic_launcher);

		// Update Text.
		TextView tvTitle = toastView.findViewById(R.id.tvTitle);
		tvTitle.setText(title);
		TextView tvDesc = toastView.findViewById(R.id.tvDesc);
		tvDesc.setText(desc);

		// Now Create the Toast
		Toast t = new Toast(c);

		t.setGravity(gravity, 0, 0);
		t.setDuration(duration);
		t.setView(toastView);
		t.show();

	}

}
