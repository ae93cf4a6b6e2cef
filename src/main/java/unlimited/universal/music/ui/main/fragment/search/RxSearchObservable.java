/*
 * Turns a SearchView's query callbacks into one RxJava stream of strings: typed text is emitted
 * unchanged, and a submitted query is emitted with EVENT_SUBMIT in front so subscribers can tell
 * the two apart.
 */
package unlimited.universal.music.ui.main.fragment.search;

import android.support.v7.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxSearchObservable {
	private static final String TAG = RxSearchObservable.class.getSimpleName();
	/**
	 * Submitting "rock" emits EVENT_SUBMIT followed by "rock".
	 */
	public static final String EVENT_SUBMIT ="EVENT_SUBMIT!@#";
	private RxSearchObservable() {
	}

	public static Observable<String> fromView(SearchView searchView) {
		// A PublishSubject delivers only to current subscribers, so events fired before
		// subscription are lost.
		final PublishSubject<String> subject = PublishSubject.create();

		// This replaces any query listener already set on the view.
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override public boolean onQueryTextSubmit(String query) {
				subject.onNext(EVENT_SUBMIT+query);
				return true;
			}

			@Override public boolean onQueryTextChange(String newText) {
				subject.onNext(newText);
				return true;
			}
		});
		return subject;
	}
}
