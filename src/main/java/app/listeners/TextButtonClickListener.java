/*
 * Shared, stateless click listener that only prints a line to standard output; the single INSTANCE
 * serves every view it is set on.
 */
package app.listeners;

import android.view.View;

 public final class TextButtonClickListener implements View.OnClickListener {
	public static final TextButtonClickListener INSTANCE=new TextButtonClickListener();

	@Override
	public void onClick(View v) {
		System.out.println("click textButtons");
	}
}
