/*
 * Shows a prize image in a dialog that cannot be cancelled by touching outside it.
 */
package com.pelreren.client3.report.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import com.pelreren.client3.R

class ReportPrizeDialog(ctx: Context) : Dialog(ctx,R.style.TransparentDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_repair_report_prize_activity)
        setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // Tapping the prize image closes the dialog, just as the close icon does. The image is
        // loaded into this same view.
        findViewById<ImageView>(R.id.iv_use).setOnClickListener { dismiss() }
        ImageLoader.with(context).url("https://oss.example/workorder/1671086963264_rYC8Sb28DMwJaQd.png").into(findViewById<ImageView>(R.id.iv_use))
    }
}
