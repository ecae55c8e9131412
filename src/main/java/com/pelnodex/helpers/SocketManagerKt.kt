package com.pelnodex.helpers
