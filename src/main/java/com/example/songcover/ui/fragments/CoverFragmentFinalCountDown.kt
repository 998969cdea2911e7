package com.example.songcover.ui.fragments

import android.os.CountDownTimer
import android.widget.TextView

class CoverFragmentFinalCountDown(
    private val timer: TextView,
    countDownTime: Long
) : CountDownTimer(countDownTime, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        timer.text = String.format("%02d:%02d", minutes, remainingSeconds)
    }

    override fun onFinish() {
        timer.text = "00:00"
    }
}
