/*
 * Maps a function code to an Intent for the matching screen and returns null for an unknown code.
 * It also returns null for the bracelet code on releases below API 17. One if-else chain is
 * checked top to bottom and the first match wins, so the order of the "ET0101" prefix test and the
 * exact "ET010101" test matters. Several branches pass the code on as a "type" extra.
 */
package com.pelreren.client3.push;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelreren.client3.anno.AnnoListActivity;
import com.pelreren.client3.articlerelease.ArticleReleaseHomeActivity;
import com.pelreren.client3.bracelet.BraceletActivity;
import com.pelreren.client3.decoration.DecorationHomeActivity;
import com.pelreren.client3.door.InvitingVisitorsActivity;
import com.pelreren.client3.door.MyKeyNewActivity;
import com.pelreren.client3.door.NewInviteVisitorsActivity;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity;
import com.pelreren.client3.homewarranty.ApplyHomeWarrantyActivity;
import com.pelreren.client3.loan.ProductListActivity;
import com.pelreren.client3.parking.WantParkingActivity;
import com.pelreren.client3.praise.PropertyPraisedActivity;
import com.pelreren.client3.property.Property3Activity;
import com.pelreren.client3.report.ReportAddActivity;
import com.pelreren.client3.report.ReportWarrantyActivity;
import com.pelreren.client3.telephone.MyCommunityActivity;
import com.pelreren.client3.user.integral.UserIntegralActivity;

@Deprecated
public class PushNotificationMannagerJempUilt {
    /**
     * 跳转到功能界面
     */
    @Deprecated
    public static Intent startFunctionPageActivity(Context context, String funCode) {
        Intent intent = null;
        // funCode must be non-null, or equals throws. Codes starting with "ET0101", except exactly
        // "ET010101", land here: "ET010106" opens the praise screen and, for example, "ET010102"
        // opens ReportAddActivity. "ET010101" falls through to the "ET02" branch and opens
        // ReportWarrantyActivity.
        if (!funCode.equals("ET010101") && funCode.startsWith("ET0101")) {
            //跳转报修界面
            if (funCode.equals("ET010106")) {//表扬
                intent = new Intent(context, PropertyPraisedActivity.class);
                intent.putExtra("type", funCode);
            } else {
                intent = new Intent(context, ReportAddActivity.class);
                intent.putExtra("type", funCode);
            }
        } else if (funCode.equals("ET9902")) {
            //跳转公告
            intent = new Intent(context, AnnoListActivity.class);
        } else if (funCode.equals("ET9903")) {
            //跳转我的钥匙
            intent = new Intent(context, MyKeyNewActivity.class);
        } else if (funCode.equals("ET9915")) {
            //跳转邀请来访
            intent = new Intent(context, InvitingVisitorsActivity.class);

        } else if (funCode.equals("ET9916")) {
            //跳转邀请来访
            intent = new Intent(context, NewInviteVisitorsActivity.class);

        } else if (funCode.equals("ET9904")) {
            // "ET9904", "ET9999", "ET9998", "ET9997" and "LQ0003" all open Property3Activity with
            // no extras.
            intent = new Intent(context, Property3Activity.class);
        } else if (funCode.equals("ET9999")) {
            intent = new Intent(context, Property3Activity.class);
        } else if (funCode.equals("ET9998")) {
            intent = new Intent(context, Property3Activity.class);
        } else if (funCode.equals("ET9997")) {
            intent = new Intent(context, Property3Activity.class);
        } else if (funCode.equals("ET9901")) {
            //跳转电话簿
            intent = new Intent(context, MyCommunityActivity.class);
        } else if (funCode.equals("ET9905")) {
            //跳转投稿
            intent = new Intent(context, ArticleReleaseHomeActivity.class);
        } else if (funCode.equals("ET02") || funCode.equals("ET010101")) {
            //跳转报修保修界面
            intent = new Intent(context, ReportWarrantyActivity.class);
            intent.putExtra("type", funCode);
        } else if (funCode.equals("ET0103")) {
            //跳转邻家特工功能
            intent = new Intent(context, ReportAddActivity.class);
            // "ET0103" reuses the report screen and is set apart only by its extras: a fixed
            // title, the housekeeping flag and its own type.
            intent.putExtra("Title", "邻家特工");
            intent.putExtra("isHouseKeeping", true);
            intent.putExtra("type", "ET0103");
        } else if (funCode.equals("ET9908")) {
            intent = new Intent(context, ProductListActivity.class);
        } else if (funCode.equals("ET9910")) {
            //我要停车
            intent = new Intent(context, WantParkingActivity.class);
        } else if (funCode.equals("ET9913")) {
            //智能门铃
            intent = new Intent();
            // The target is named by a string rather than a class reference, so a wrong or absent
            // class only fails when the intent is started.
            intent.setClassName(context, "com.pelreren.client3.intercom.IntercomListActivity");
            intent.putExtra("type", funCode);
        } else if (funCode.equals("LS101")) {
            //积分
            intent = new Intent(context, UserIntegralActivity.class);
        } else if (funCode.equals("ET9912")) {
            //蓝牙开门
            intent = new Intent(context, BlueToothDoorQuickOpenActivity.class);
        } else if (funCode.equals("ET9914")) {
            //运动手环
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Below Jelly Bean MR1 (API 17), the bracelet code yields null instead of an
                // intent.
                return null;
            }
            intent = new Intent(context, BraceletActivity.class);
        } else if (funCode.equals("ET020202")) {
            //装修
            intent = new Intent(context, DecorationHomeActivity.class);
        } else if (funCode.equals("ES0101")) {
            //家居保固
            intent = new Intent(context, ApplyHomeWarrantyActivity.class);
        } else if (funCode.equals("LQ0003")) {
            intent = new Intent(context, Property3Activity.class);
        }
        // Null for any code no branch matches, so callers must check before starting it.
        return intent;
    }


}
