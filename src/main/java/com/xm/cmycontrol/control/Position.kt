package com.xm.cmycontrol.control

/**
 * Where an ad is laid out; only its type is used so far.
 */
class Position
