// Stand-in for RongCloud IM (a messaging cloud that can't be had here): the provider that renders one
// message type. The app subclasses MessageProvider, tags it with @ProviderTag and registers it with
// RongIM.registerMessageTemplate; the conversation list and conversation screen then call newView,
// bindView and, on a tap, onItemClick.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {

        /** Fills a view made by newView with content; position is the row's index. */
        public abstract void bindView(View view, int position, T content, UIMessage message);

        /** The short text that stands for content. */
        public abstract Spannable getContentSummary(T content);

        /** Called when the user taps a view bound to content. */
        public abstract void onItemClick(View view, int position, T content, UIMessage message);
    }
}
