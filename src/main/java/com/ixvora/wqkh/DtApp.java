/*
 * Sets up app-wide services at startup and settles DtConstants.AGENT_ID from up to three sources,
 * read in order: manifest meta-data, a channel JSON read from assets, then the HumeSDK channel.
 * Each later source that yields a value overrides the earlier ones. AGENT_ID is final only after
 * all three, which is why UMConfigure.preInit comes after them. The key stored last in
 * DtAppInfoUtils.PUB_KEY is the one DtEncryptionInterceptor encrypts request bodies with.
 */
package com.ixvora.wqkh;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bytedance.hume.readapk.HumeSDK;
import com.ixvora.wqkh.ui.custom.ActivityLifecycleMonitor;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

public class DtApp extends Application {

    static {
        // Runs once when the class is first loaded, so the native library is present before
        // onCreate.
        System.loadLibrary(StringFog.decrypt("", ""));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV has to be initialized before any MMKV.defaultMMKV() call, such as the one in
        // MvpFragment.onCreateView.
        MMKV.initialize(this);
        ToastUtils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        if (!StringUtils.isEmpty(MetaDataUtils.getMetaDataInApp(StringFog.decrypt("", ""))))
        {
            // The meta-data value is only adopted, lower-cased, when it differs from this
            // decrypted string; otherwise AGENT_ID keeps its default.
            if (!StringFog.decrypt("", "").equals(MetaDataUtils.getMetaDataInApp(StringFog.decrypt("", ""))))
            {
                DtConstants.AGENT_ID = MetaDataUtils.getMetaDataInApp(StringFog.decrypt("", "")).toLowerCase();
            }
            Logger.i(StringFog.decrypt("", "")+ DtConstants.AGENT_ID);
        }
        // Any failure to read or parse the asset channel is printed and ignored, leaving AGENT_ID
        // as the meta-data step set it.
        try {
            String channel = DtAppInfoUtils.readAssetsChannel(this);
            Logger.i(StringFog.decrypt("", "")+ channel);
            if (!StringUtils.isEmpty(channel)) {
                // fastjson returns null for a missing key, so a channel JSON without this key sets
                // AGENT_ID to null.
                DtConstants.AGENT_ID = JSON.parseObject(channel).getString(StringFog.decrypt("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-empty Hume channel has the final say over AGENT_ID.
        String humeChannel = HumeSDK.getChannel(this);
        if (!StringUtils.isEmpty(humeChannel)) {
            Logger.i(StringFog.decrypt("", "")+ humeChannel);
            DtConstants.AGENT_ID = humeChannel;
        }
        Logger.i(StringFog.decrypt("", "")+ DtConstants.AGENT_ID);
        UMConfigure.preInit(this, DtConstants.UM_KEY, DtConstants.AGENT_ID);
        DtAppInfoUtils.PUB_KEY = DtConstants.decode(this, StringFog.decrypt("", ""));
        registerActivityLifecycleCallbacks(new ActivityLifecycleMonitor());
    }
}
