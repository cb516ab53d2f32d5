/*
 * Collects report fields in a chainable builder and hands them to YppDemeterManager.instance,
 * which must first receive the Application and init model through init. Callers create a builder
 * with a reason, chain setters, then pass it to report, which always sends with immediate set to
 * false, or to reportWith, which forwards the caller's flag.
 */
package app.diagnostics

import android.app.Application
import com.velvatra.demeter.entity.DemeterCategory
import com.velvatra.demeter.entity.DemeterInitModel
import com.velvatra.demeter.entity.DemeterLevel
import com.velvatra.demeter.function.YppDemeterManager

/**
 * Demeter 上报入口
 */
object DemeterFacade {
    /**
     * 初始化
     */
    @JvmStatic
    fun init(application: Application, model: DemeterInitModel) {
        // Passes both arguments straight through; nothing is stored here.
        YppDemeterManager.instance.init(application, model)
    }

    /**
     * 上报参数对象
     */
    class DemeterBuilder(reason: String) {
        //上报原因
        private var reason: String? = null

        //业务id
        private var bizId: String? = null

        //子业务id
        private var subBizId: String? = null

        //具体上报内容详情
        private var content: String? = null
        /**
         * Category has no setter, so every builder reports CODELOG. Level stays NORMAL until
         * setLevel replaces it.
         */
        private var category = DemeterCategory.CODELOG
        private var level = DemeterLevel.NORMAL
        /**
         * Each setter overwrites its field and returns this, so calls can be chained and a
         * repeated call keeps only the last value.
         */
        fun setBizId(bizId: String): DemeterBuilder {
            this.bizId = bizId
            return this
        }

        fun setSubBizId(subBizId: String): DemeterBuilder {
            this.subBizId = subBizId
            return this
        }

        fun setContent(content: String): DemeterBuilder {
            this.content = content
            return this
        }

        fun setLevel(level: DemeterLevel): DemeterBuilder {
            this.level = level
            return this
        }

        fun getReason(): String? {
            return reason
        }

        fun getBizId(): String? {
            return bizId
        }

        fun getSubBizId(): String? {
            return subBizId
        }

        fun getContent(): String? {
            return content
        }

        fun getLevel(): DemeterLevel {
            return level
        }

        fun getCategory(): DemeterCategory {
            return category
        }

        /**
         * This runs after the property initializers above, which first set reason to null, and
         * then copies the constructor argument in. It must stay below the reason declaration.
         */
        init {
            this.reason = reason
        }
    }

    /**
     * 新建上报参数
     */
    @JvmStatic
    fun createBuilder(reason: String): DemeterBuilder {
        return DemeterBuilder(reason)
    }

    /**
     * 上报
     */
    @JvmStatic
    fun report(builder: DemeterBuilder) {
        return YppDemeterManager.instance.report(builder, false)
    }

    /**
     * 带参数上报
     */
    @JvmStatic
    fun reportWith(builder: DemeterBuilder, immediate: Boolean) {
        return YppDemeterManager.instance.report(builder, immediate)
    }
}
