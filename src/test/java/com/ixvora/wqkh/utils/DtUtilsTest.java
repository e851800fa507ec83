/*
 * Unit tests of static helpers: RSA encryption and request signatures, the cache cleaner, the ad
 * limit rules and counters that DtAdUtils keeps in MMKV, the guide switch, money formatting and
 * the fast-click guard. Tests that touch MMKV initialize it themselves. They also change static
 * fields of DtAdUtils and DtAppInfoUtils that later tests can see.
 */
package com.ixvora.wqkh.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.ixvora.wqkh.bean.DtAdLocalConfig;
import com.ixvora.wqkh.bean.GuideConfig;
import com.ixvora.wqkh.bean.LoginInfo;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class DtUtilsTest {

    @Test
    public void rsaEncryptionDecryptsBackAndSignatureFollowsParameters() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // With a 2048-bit key a PKCS#1 block carries at most 245 bytes, so these 300 bytes are
        // sealed as two 256-byte blocks, which the loop decrypts one by one and joins.
        byte[] data = new byte[300];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        byte[] sealed = DtRSAUtils.encryptByPublicKey(data,
                Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int offset = 0; offset < sealed.length; offset += 256) {
            out.write(cipher.doFinal(sealed, offset, 256));
        }
        assertArrayEquals(data, out.toByteArray());

        Map<String, Object> params = new HashMap<>();
        params.put("a", 1);
        // The signature follows only the map contents and the second argument: an equal copy gives
        // the same value, and changing a value or that argument changes it.
        String first = DtRSAUtils.getSignature(params, "100");
        assertEquals(first, DtRSAUtils.getSignature(new HashMap<>(params), "100"));
        params.put("a", 2);
        assertNotEquals(first, DtRSAUtils.getSignature(params, "100"));
        assertNotEquals(first, DtRSAUtils.getSignature(Collections.singletonMap("a", 1), "101"));
    }

    @Test
    public void cacheCleanerEmptiesTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "sub");
        dir.mkdirs();
        // 4096 bytes in a subfolder make the reported size differ from that of an empty cache, and
        // the cleaner must remove the folder as well.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "f"))) {
            out.write(new byte[4096]);
        }
        String full = DtDataCleanManager.getCacheSize(context);
        DtDataCleanManager.cleanInternalCache(context);
        assertNotEquals(full, DtDataCleanManager.getCacheSize(context));
        assertEquals(0, context.getCacheDir().listFiles().length);
    }

    /**
     * A rule for the video ad with the given hourly, daily, click and link-click limits and a
     * fixed 50 percent click limit.
     */
    private static DtAdLocalConfig config(int hour, int day, int clicks, int link) {
        DtAdLocalConfig config = new DtAdLocalConfig();
        config.setName("video");
        config.setType(3);
        config.setAdHourTotalNum(hour);
        config.setAdDayTotalNum(day);
        config.setMaxClickCount(clicks);
        config.setMaxClickPercent(50);
        config.setOneClickMaxNum(link);
        return config;
    }

    @Test
    public void adRulesCountAndBan() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Daily limit 3 with two shows counted stays under the limit: no ban and no ban time left.
        DtAdUtils.adLocalConfigList = Collections.singletonList(config(0, 3, 0, 0));
        DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.VideoAdShow);
        DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.VideoAdShow);
        DtAdUtils.computeBanType(DtAdUtils.AdEventType.VideoAdShow, DtAdUtils.AdEventType.VideoAdClick, 0);
        assertFalse(DtAdUtils.todayAdState());
        assertEquals(0, DtAdUtils.getBanSpaceTime());
        // another ad type's rule does not count these shows
        DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.BannerAdShow);
        // Banner shows do not match the video rule, so even with 9 as the last argument no ban
        // follows.
        DtAdUtils.computeBanType(DtAdUtils.AdEventType.BannerAdShow, DtAdUtils.AdEventType.BannerAdClick, 9);
        assertFalse(DtAdUtils.todayAdState());
        // the link-click rule bans for the rest of the day
        DtAdUtils.adLocalConfigList = Collections.singletonList(config(0, 0, 0, 2));
        // OneClickMaxNum 2 reached by an argument of 2 bans the day, so the time left is at most
        // one day, 86400 seconds.
        DtAdUtils.computeBanType(DtAdUtils.AdEventType.VideoAdShow, DtAdUtils.AdEventType.VideoAdClick, 2);
        assertTrue(DtAdUtils.todayAdState());
        long left = DtAdUtils.getBanSpaceTime();
        assertTrue(left > 0 && left <= 24 * 3600);
    }

    @Test
    public void videoErrorCountersCountAndReset() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // True resets the counter and each false adds one: true, false, false gives 2, then true
        // gives 0.
        DtAdUtils.setVideoErrorOne(true);
        DtAdUtils.setVideoErrorOne(false);
        DtAdUtils.setVideoErrorOne(false);
        assertEquals(2, DtAdUtils.getVideoErrorOne());
        DtAdUtils.setVideoErrorOne(true);
        assertEquals(0, DtAdUtils.getVideoErrorOne());
    }

    @Test
    public void guideShowsOnlyWhenTheServerSwitchesItOn() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // needECpm 10 lies between the eCpm values 5 and 20 used below, and needShowNum 1 lets one
        // qualifying show be enough.
        DtAdUtils.needShowNum = 1;
        DtAdUtils.needECpm = 10;
        DtAdUtils.dayMaxNum = 1000;
        DtAppInfoUtils.loginInfo = new LoginInfo();
        DtAppInfoUtils.loginInfo.setAreaIsOpen(1);
        DtAppInfoUtils.loginInfo.setGuideConfig(new GuideConfig());
        // The guide config's hint switch is still off, so even an eCpm of 20 leaves the guide off.
        DtAdUtils.videoShowCompute("20");
        assertFalse(DtAdUtils.isShowGuide);
        DtAppInfoUtils.loginInfo.getGuideConfig().setHintIsOpen(1);
        DtAdUtils.videoShowCompute("5");
        assertFalse(DtAdUtils.isShowGuide);
        DtAdUtils.videoShowCompute("20");
        assertTrue(DtAdUtils.isShowGuide);
        DtAppInfoUtils.loginInfo = null;
    }

    @Test
    public void moneyIsCutToTwoDecimalsWithoutGrouping() {
        // Cut, not rounded: 1.239 gives 1.23. There is no grouping and no padding zero: 12345.6
        // stays 12345.6.
        assertEquals("1.23", DtMatrixUtils.getTwoMoney(1.239));
        assertEquals("12345.6", DtMatrixUtils.getTwoMoney(12345.6));
    }

    @Test
    public void secondClickWithinASecondIsFast() {
        // the last click of an earlier test may still count: wait until a click passes
        while (DtAppInfoUtils.isFastClick()) {
            android.os.SystemClock.sleep(DtAppInfoUtils.DELAY);
        }
        // The loop's last call passed and recorded its time, so an immediate second call is fast;
        // after DELAY plus 10 ms a call passes again.
        assertTrue(DtAppInfoUtils.isFastClick());
        android.os.SystemClock.sleep(DtAppInfoUtils.DELAY + 10);
        assertFalse(DtAppInfoUtils.isFastClick());
    }
}
