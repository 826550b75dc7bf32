package com.welbezo.play.ui.message;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the view given at construction to the graph as MessageContract.View.
 */
@Module
public class MessagePresenterModule {

    private final MessageContract.View mView;

    public MessagePresenterModule(MessageContract.View view) {
        mView = view;
    }

    @Provides
    MessageContract.View provideMessageView() {
        return mView;
    }
}
