/*
 * Passes the outcome of a metadata load to the presenter's TextFilterManager. A failure goes to
 * reportError. A success stores the binding, builds a new Session from it and then calls init.
 */
package com.raldarel.gallery.photomanager;

public final class ResultObserver extends MetadataLoadCallback {
    public final Presenter owner;

    public ResultObserver(Presenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        ((TextFilterManager) owner.manager).reportError(throwable);
    }

    @Override
    public final void onSuccess(DialogCreateNewBinding binding) {
        owner.binding = binding;
        owner.session = new Session(owner.binding, new LoggerImpl(null),
                ((TextFilterManager) owner.manager).textPaintHolder);
        ((TextFilterManager) owner.manager).init();
    }
}
