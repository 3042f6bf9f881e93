package com.tallatra.skycastle.utilities

/**
 * Each method carries its own Int in value; here 0 to 3 match declaration order.
 */
enum class LoginMethod(val value :Int) {
    //Google 登陆
    Third_LOGIN_GOOGLE(0),
    //Apple 登陆
    APPLE(1),
    //游客
    TOURIST_LOGIN(2),
    //账号登陆
    ACCOUNT_LOGIN(3),
}
