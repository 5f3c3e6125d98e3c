/*
 * Keeps a single banner ad for the activity. The constructor builds a VivoBannerAd from the banner
 * id in the manifest metadata and takes its view. show attaches that view to the activity's
 * content frame at bottom centre, and setVisible, setLayout and remove adjust it later. View work
 * is posted with runOnUiThread, so callers need not be on the UI thread. As the SDK's IAdListener,
 * it turns ready, show, click and failure events into IFBannerAdsListener calls, and on close it
 * destroys the SDK ad so the next preload builds a new one.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garlavel.vivosdk.listener.IFBannerAdsListener;
import com.garlavel.vivosdk.util.IFUtil;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class IFBannerAds implements IAdListener {
    // Banner 广告单例管理、内部sdk管理、展示管理
    // 支持开关，用于停止广告展示时，在UI线程进行隐藏处理
    public static final class LAYOUT_TYPE {
        // 左上角 160
         public static final int kLayoutTopLeft  = 160;
         // 中上 161
         public static final int kLayoutTopCenter      = 161;
         // 右上角 162
         public static final int kLayoutTopRight = 162;
         // 左边中 163
         public static final int kLayoutCenterLeft = 163;
         // 中心 164
         public static final int kLayoutCenter = 164;
         // 右边中 165
         public static final int kLayoutCenterRight = 165;
         // 左下角 166
         public static final int kLayoutBottomLeft = 166;
         // 中底 167
         public static final int kLayoutBottomCenter = 167;
         // 右下角 168
         public static final int kLayoutBottomRight = 168;
     }

    private static final String BANNER_ID_KEY = "vivo_banner_id";
    private static final String TAG           = "PPBannerAds";

    /**
     * Set by init on the first call only, so later init calls with another activity keep the first
     * instance. onDestroy clears it.
     */
    protected static IFBannerAds mInstance;
    protected Activity           context;

    /**
     * The SDK's banner view, re-read from bannerAd on every show.
     */
    protected View    adView = null;
    protected boolean autoShow;
    protected boolean isDebug;
    protected boolean isLoaded;
    protected VivoBannerAd bannerAd;

    protected FrameLayout.LayoutParams bannerAdViewLayoutParams;
    protected ViewGroup                adViewContainer;

    public IFBannerAds(Activity activity) {
        context = activity;
        // Debug logging starts on, and stays on until setDebugMode changes it.
        isDebug = true;
        autoShow = false;
        isLoaded = false;
        // android.R.id.content is the activity's root content frame, so the banner is added on top
        // of the app's own layout.
        adViewContainer = context.findViewById(android.R.id.content);
        initBannerView();
    }

    // 静态调用处
    public static void init(Activity activity) {
        if (mInstance == null) {
            mInstance = new IFBannerAds(activity);
        }
    }

    // 静态调用处
    public static IFBannerAds getInstance() {
        if (mInstance == null) {
            // This only logs; the null is still returned, so a caller that skipped init fails when
            // it calls a method on the result.
            Log.i(TAG, "garlaVelLog: banner ads did not initialized, please call 'PPBannerAds.init(context)' ");
        }

        return mInstance;
    }

    protected void initBannerView() {
        String bannerID = IFUtil.getMetaData(context, BANNER_ID_KEY);
        Log.i(TAG, "garlaVelLog: banner int banner id =  " + bannerID);

        BannerAdParams.Builder builder = new BannerAdParams.Builder(bannerID);
        bannerAd = new VivoBannerAd(context, builder.build(), this);
        bannerAd.setShowClose(true);
        bannerAd.setRefresh(30);

        if (bannerAd != null) {
            adView = bannerAd.getAdView();
        }
    }

    // 预加载广告
    public void preload() {
        // Resets isLoaded, which onAdReady sets back to true. A new SDK ad is built only after
        // onAdClosed has discarded the previous one; otherwise the existing one is reused.
        isLoaded = false;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd == null) {
                    initBannerView();
                }
            }
        });
    }

    // 加载到app主window底部中间位置
    public void show() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog show Banner Ads. adview is  " + adView);
        }

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (bannerAd != null) {
                    adView = bannerAd.getAdView();
                }

                if (adView != null) {
                    // A view can have only one parent, so it is detached from any previous
                    // container first; without this, addView throws IllegalStateException.
                    if (adView.getParent() != null) {
                        ViewGroup parentViewGroup = (ViewGroup) adView.getParent();
                        parentViewGroup.removeView(adView);
                    }
                    // show always resets the position to bottom centre, overriding any earlier
                    // setLayout call.
                    setLayout(LAYOUT_TYPE.kLayoutBottomCenter);
                    adViewContainer.addView(adView);
                    Log.i(getClass().getName(), "garlaVelLog show Banner-->");
                }
            }
        });
    }

    // 显示或隐藏广告
    public void setVisible(final boolean visibility) {
        // adView is checked here to skip the post and the log, and again on the UI thread because
        // onDestroy may clear it in between.
        if (adView == null) {
            return;
        }

        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog set Banner Ads visible \"visibility\" : " + visibility);
        }

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView == null) {
                    return;
                }
                if (visibility) {
                    adView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the banner's space in the layout, unlike GONE.
                    adView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void setLayout(final int layout) {
        if (bannerAdViewLayoutParams == null) {
            // The params are created once with full width and wrap-content height. Later calls
            // change only the gravity; for example, kLayoutTopRight (162) sets RIGHT | TOP, and an
            // unknown code keeps the previous gravity.
            bannerAdViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        }

        switch (layout) {
        case LAYOUT_TYPE.kLayoutTopLeft:
            bannerAdViewLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            break;
        case LAYOUT_TYPE.kLayoutTopCenter:
            bannerAdViewLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            break;
        case LAYOUT_TYPE.kLayoutTopRight:
            bannerAdViewLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
            break;

        case LAYOUT_TYPE.kLayoutCenterLeft:
            bannerAdViewLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            break;
        case LAYOUT_TYPE.kLayoutCenter:
            bannerAdViewLayoutParams.gravity = Gravity.CENTER;
            break;
        case LAYOUT_TYPE.kLayoutCenterRight:
            bannerAdViewLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            break;

        case LAYOUT_TYPE.kLayoutBottomLeft:
            bannerAdViewLayoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
            break;
        case LAYOUT_TYPE.kLayoutBottomCenter:
            bannerAdViewLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            break;
        case LAYOUT_TYPE.kLayoutBottomRight:
            bannerAdViewLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            break;
        }

        // The params are applied on the UI thread because View methods must run there.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    adView.setLayoutParams(bannerAdViewLayoutParams);
                }
            }
        });
    }

    // 回调
    public void setAdsListener(IFBannerAdsListener listener) {
        this.listener = listener;
    }

    protected IFBannerAdsListener listener;

    // 设置广告显示状态
    public void setAutoShow(boolean state) {
        autoShow = state;
    }
    // 设置Debug模式
    public void setDebugMode(boolean state) {
        isDebug = state;
    }

    // 移除广告
    public void remove() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog remove Banner Ads.");
        }

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view is removed only if it is attached. The collapsed callback below fires
                // regardless, possibly before this posted removal has run.
                if (adView != null && adView.getParent() != null) {
                    adViewContainer.removeView(adView);
                }
            }
        });

        if (listener != null) {
            listener.onBannerCollapsed();
        }
    }

    // 移除清理处
    public void onDestroy() {
        remove();
        context = null;
        adViewContainer = null;
        bannerAdViewLayoutParams = null;
        // Clearing mInstance lets a later init build a new banner for a new activity.
        mInstance = null;
        adView = null;
        // bannerAd is already null once the banner was closed
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onAdClosed() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void onAdShow() {
        // 广告展示上报，并非加入界面
        if (listener != null) {
            listener.onBannerExpanded();
        }
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        if (isDebug) {
            Log.i(getClass().getName(),
                    "garlaVelLog fail to load Banner Ads.  errorCode: " + vivoAdError.getErrorMsg());
        }
        if (listener != null) {
            // Every SDK failure is reported as SERVER_ERROR; the SDK's message appears only in the
            // debug log.
            listener.onBannerFailed(AdsErrorCode.SERVER_ERROR);
        }
    }

    @Override
    public void onAdReady() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog  Banner Ads is ready ");
        }
        isLoaded = true;

        if (listener != null) {
            listener.onBannerLoaded();
        }
    }

    @Override
    public void onAdClick() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog  on Banner Ads Clicked ");
        }

        if (listener != null) {
            listener.onBannerClicked();
        }
    }
}
