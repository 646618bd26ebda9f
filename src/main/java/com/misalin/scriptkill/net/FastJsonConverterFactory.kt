package com.misalin.scriptkill.net

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory

/**
 * fastjson 1.x serves its Retrofit converter factory under this other name.
 */
internal typealias FastJsonConverterFactory = Retrofit2ConverterFactory
