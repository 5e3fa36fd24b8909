package group.taczexpands.dist

import com.tacz.guns.resource.pojo.data.gun.BulletData

class MissileContext(val extraData: BulletExtraData, val bulletData: BulletData, val holder: ResistanceHolder)
