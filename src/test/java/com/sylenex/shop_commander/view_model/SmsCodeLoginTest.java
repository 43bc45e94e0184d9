/*
 * The steps run in order on one view model, and each is waited for with await. await polls a
 * LiveData until it is non-null or 10 seconds pass, idling the main looper between polls.
 */
package com.sylenex.shop_commander.view_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.sylenex.shop_commander.reply.LoginByCodeData;
import com.sylenex.shop_commander.reply.MemberInformationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Logging in by SMS code through HttpServiceViewModel against the backend stand-in: the server issues a code for
 * the number, refuses a wrong one, and registers the number on login with the issued one.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeLoginTest {
    @Test
    public void loginWithTheIssuedCodeRegistersTheNumber() throws Exception {
        BackendServer backend = BackendServer.shared();
        LoadingViewModel loading = new LoadingViewModel();
        HttpServiceViewModel viewModel = new HttpServiceViewModel(RuntimeEnvironment.getApplication(), loading);
        String phone = "13512340001";

        viewModel.getSendMessage(phone, "login");
        assertNotNull(await(viewModel.getSendMessage));
        String code = backend.lastSmsCode(phone);

        // Picks whichever of 000000 and 111111 differs from the issued code, so this login always
        // uses a wrong one.
        viewModel.loginByCode(phone, code.equals("000000") ? "111111" : "000000", "test", null);
        // A refused login shows up as an error with code 0 on the loading view model, and
        // loginByCodeReplyData stays null.
        assertEquals(0, await(loading.showErrorData).getCode());
        assertNull(viewModel.loginByCodeReplyData.getValue());

        viewModel.loginByCode(phone, code, "test", null);
        LoginByCodeData login = await(viewModel.loginByCodeReplyData);
        assertNotEquals("", login.getToken());

        viewModel.getMemberInformation(login.getToken());
        MemberInformationData member = await(viewModel.memberInformationReplyData);
        // The member fetched with the new token carries the number just logged in.
        assertEquals(phone, member.getMobile());
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (data.getValue() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the deadline this returns null, so a missing reply fails the next assertion rather
        // than hanging the test.
        return data.getValue();
    }
}
