// Stand-in for TaCZ (stances a gun's inaccuracy is given for).
package com.tacz.guns.resource.pojo.data.gun;

public enum InaccuracyType { STAND, MOVE, SNEAK, LIE, AIM }
