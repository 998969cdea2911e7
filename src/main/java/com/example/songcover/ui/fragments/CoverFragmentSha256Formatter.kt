package com.example.songcover.ui.fragments

object CoverFragmentSha256Formatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return String.format("%02x", byte)
    }
}
