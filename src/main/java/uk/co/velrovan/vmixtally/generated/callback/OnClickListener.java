/*
 * Adapts a View click to one Listener call, tagged with the sourceId fixed at construction so a
 * single listener can tell which click expression fired.
 */
package uk.co.velrovan.vmixtally.generated.callback;

/** Hands a click on to the binding, with the id of the expression that it belongs to. */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    /**
     * The same value on every click from this instance.
     */
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
