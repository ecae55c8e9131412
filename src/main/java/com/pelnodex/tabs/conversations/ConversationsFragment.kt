package com.pelnodex.tabs.conversations

private const val DISTANCE = 5
