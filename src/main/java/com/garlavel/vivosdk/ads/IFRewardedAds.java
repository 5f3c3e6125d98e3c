/*
 * Shows rewarded video ads from the vivo SDK through a singleton built by init. loadRewardAd
 * starts a single request at a time, and onAdLoad keeps the VideoAdResponse it returns. show plays
 * that response once and then drops it, so isPreloaded goes back to false and another load is
 * needed. The playback callbacks forward to the listener, which must be set before loading,
 * because each callback except onAdLoad's sibling onRequestLimit and onFrequency calls it without
 * a null check.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.garlavel.vivosdk.listener.IFRewardedAdsListener;
import com.garlavel.vivosdk.util.IFUtil;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class IFRewardedAds extends IFFullScreenAds implements VideoAdListener {

    private static final String REWARD_ID_KEY = "vivo_reward_id";
    private VivoVideoAd rewardAds = null;

    protected static IFRewardedAds mInstance;
    protected boolean isDebug;
    protected IFRewardedAdsListener listener;
    protected VideoAdResponse mRewardAdResponse;

    protected boolean isLoading;
    protected Activity context;


    /**
     * Protected, so only init builds it; context is not set here but by init right after.
     */
    protected IFRewardedAds(Activity activity) {
        super(activity);
        isLoading = false;
        isDebug = false;
    }


    /**
     * context is assigned after construction, and show and loadRewardAd pass it to the SDK, so
     * other calls must come after init.
     */
    public static void init(Activity context) {
        if (mInstance == null) {
            mInstance = new IFRewardedAds(context);
            mInstance.context = context;
        }
    }

    public static IFRewardedAds getInstance() {
        if (mInstance == null) {
            Log.i("PPRewardAds", "PokiPokyLog: reward ads did not initialized, please call 'PPRewardAds.init(context)' ");
        }
        return mInstance;
    }

    public void loadRewardAd(){
        // isLoading alone keeps a second request from starting while one is in flight; each load
        // builds a new VivoVideoAd. Load success, load failure and request limit clear it.
        if(!isLoading) {
            isLoading = true;
            VideoAdParams.Builder builder = new VideoAdParams.Builder(IFUtil.getMetaData(activity, REWARD_ID_KEY));
            rewardAds = new VivoVideoAd(context, builder.build(), this);
            rewardAds.loadAd();
        }
    }

    @Override
    public void preload() {
        loadRewardAd();

    }

    @Override
    public boolean show() {
        if(isDebug){
            Log.i(getClass().getName(), "garlaVelLog show Rewarded ads.");
        }
        if (isAdsShowing) {
            return true;
        }


        // The response can be played only once: it is cleared right after playVideoAD, so
        // isPreloaded turns false.
        if (mRewardAdResponse  != null) {
            mRewardAdResponse.playVideoAD(context);
            mRewardAdResponse = null;
        }else {
            // Without a response, show starts a load, which is skipped if one is already running,
            // and shows a short toast.
            loadRewardAd();
            Toast.makeText(context,"本地没有广告",Toast.LENGTH_SHORT).show();
        }

        // show returns false both after starting playback and after starting a load; it returns
        // true only when the inherited isAdsShowing is already set.
        return false;
    }



    @Override
    public boolean isPreloaded() {
        return mRewardAdResponse != null;
    }

    @Override
    public void setAutoShow(boolean isAutoShow) {
        // 不需要设置自动显示
    }

    @Override
    public boolean isAutoShow() {
        return false;
    }

    public void setDebugMode(boolean isDebug) {
        this.isDebug = isDebug;
    }


    public void setAdsListener(IFRewardedAdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        mInstance = null;
    }

    /**
     * 视频加载完成
     */
    @Override
    public void onAdLoad(VideoAdResponse videoAdResponse) {
            // Storing the response makes isPreloaded true, and clearing isLoading lets a later
            // request start.
            this.mRewardAdResponse = videoAdResponse;
            isLoading = false;
            listener.onRewardedLoaded();
    }

    /**
     * 视频加载失败
     * @param s
     */
    @Override
    public void onAdFailed(String s) {
        isLoading = false;
        listener.onRewardedFailed(AdsErrorCode.VIDEO_DOWNLOAD_ERROR);
    }

    /**
     * 视频开始播放
     */
    @Override
    public void onVideoStart() {
        listener.onRewardedExpanded();
    }

    /**
     * 视频关闭
     * @param i
     */
    @Override
    public void onVideoClose(int i) {
        // Both close callbacks report an empty string and 0; onVideoClose passes true as the last
        // argument and onVideoCloseAfterComplete passes false.
        listener.onRewarded("",0,true);
    }

    /**
     * 完成视频浏览
     */
    @Override
    public void onVideoCloseAfterComplete() {
        listener.onRewarded("",0,false);
    }

    /**
     * 播放失败
     * @param s
     */
    @Override
    public void onVideoError(String s) {
        listener.onRewardedFailed(AdsErrorCode.VIDEO_NOT_AVAILABLE);
    }

    /**
     * 播放完成
     */
    @Override
    public void onVideoCompletion() {
        //此处为奖励视频播放视频完成，实际奖励结果以onVideoCloseAfterComplete回调为准

    }

    /**
     * Only writes a log line, without telling the listener.
     */
    @Override
    public void onFrequency() {  // 广告请求过于频繁
        Log.i(getClass().getName(), "Do not request ads frequent");

    }

    /**
     * 网络不可用
     * @param s
     */
    @Override
    public void onNetError(String s) {
        listener.onRewardedFailed(AdsErrorCode.NETWORK_TIMEOUT);
    }

    /**
     * api 请求达到上限
     */
    @Override
    public void onRequestLimit() {
        // Clears isLoading so a later call can send a new request; the listener gets no event.
        isLoading = false;
    }
}
