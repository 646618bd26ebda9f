package com.misalin.scriptkill.util
