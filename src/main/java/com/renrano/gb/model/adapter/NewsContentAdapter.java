package com.renrano.gb.model.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.info.ArticleDetailBean;
import com.renrano.gb.view.widget.web.HtmlContentFormatter;
import com.renrano.gb.view.widget.web.ProgressListener;
import com.renrano.gb.view.widget.web.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The article itself, one row of the article screen: title, the source channel (logo, name,
 * subscribers; a tap opens the channel), age, and the HTML body in an X5 web view. The row is there
 * once an article is set. The web view's load progress goes to the progress listener; the screen
 * shows the page when it reaches 100.
 */
public class NewsContentAdapter extends DelegateAdapter.Adapter<NewsContentAdapter.ViewHolder> {

    private Context mContext;
    private ArticleDetailBean mResult;
    private OnChannelClickListener mOnChannelClickListener;
    private ProgressListener mProgressListener;
    /**
     * The row's web view, kept so the screen can destroy it; null until the row is created.
     */
    private X5WebView mWebView;
    /**
     * Body last loaded into the web view, so a redraw of the same article does not reload it.
     */
    private String mLoadedContent;

    public NewsContentAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return mResult == null ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_news_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mResult);
    }

    /**
     * The article to show, or null for none. Nothing is notified.
     */
    public void setResult(ArticleDetailBean result) {
        mResult = result;
    }

    public X5WebView getWebView() {
        return mWebView;
    }

    public void setOnChannelClickListener(OnChannelClickListener onChannelClickListener) {
        mOnChannelClickListener = onChannelClickListener;
    }

    public void setOnLoadProgressChangeListener(ProgressListener progressListener) {
        mProgressListener = progressListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        View mChannelGroup;
        ImageView mSourceHead;
        TextView mSourceFrom;
        TextView mSubscribeNum;
        TextView mPastTime;
        X5WebView mContentView;

        ViewHolder(View itemView) {
            super(itemView);
            // One web view for the article's lifetime; a recycled row would reload the page.
            setIsRecyclable(false);
            mTitle = itemView.findViewById(R.id.title);
            mChannelGroup = itemView.findViewById(R.id.channelGroup);
            mSourceHead = itemView.findViewById(R.id.sourceHead);
            mSourceFrom = itemView.findViewById(R.id.sourceFrom);
            mSubscribeNum = itemView.findViewById(R.id.subscribeNum);
            mPastTime = itemView.findViewById(R.id.pastTime);
            mContentView = itemView.findViewById(R.id.webView);
            mContentView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (mProgressListener != null) {
                        mProgressListener.onProgressChange(newProgress);
                    }
                }
            });
            mWebView = mContentView;
            mLoadedContent = null;
        }

        void bindData(final ArticleDetailBean article) {
            mTitle.setText(article.getTitle());
            ImageRequest<Drawable> request = ImageLoader.with(mContext).load(article.getSourceHead());
            request.placeholder(R.drawable.image_place_holder_circle);
            request.transform(new CircleCrop());
            request.into(mSourceHead);
            mSourceFrom.setText(article.getSourceFrom());
            mSubscribeNum.setText(mContext.getString(R.string.subscribe_num, article.getSubscibers()));
            mPastTime.setText(article.getPastTime());
            mChannelGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChannelClickListener != null) {
                        mOnChannelClickListener.onChannelClick(article);
                    }
                }
            });
            String html = new HtmlContentFormatter.Builder().setFontSize(16).build().format(article.getContent());
            if (!html.equals(mLoadedContent)) {
                mLoadedContent = html;
                mContentView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
        }
    }

    public interface OnChannelClickListener {
        void onChannelClick(ArticleDetailBean articleDetail);
    }
}
