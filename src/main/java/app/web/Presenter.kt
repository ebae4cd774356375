package app.web

import app.network.NetworkController

/**
 * The screens' entry to the form submissions and the question loader (the DI graph provides it as
 * session.SessionManager). Each call goes to NetworkController; the reply arrives on the event bus.
 */
class Presenter {
    fun submitQuestion(
        userId: String, email: String, catId: String, question: String, answer: String,
        option1: String, option2: String, option3: String, option4: String, explanation: String
    ) {
        NetworkController.getInstance()
            .addSingleQuestion(userId, email, catId, question, answer, option1, option2, option3, option4, explanation)
    }

    fun addNewQuestions(userId: String, email: String, catId: String, json: String) {
        NetworkController.getInstance().addNewQuestions(userId, email, catId, json)
    }

    fun submitExplanation(userId: String, email: String, questionId: String, explanation: String, link: String) {
        NetworkController.getInstance().addExplanation(userId, email, questionId, explanation, link)
    }

    fun reportQuestion(userId: String?, email: String?, questionId: String?, reportType: String?, message: String?) {
        NetworkController.getInstance().reportQuestion(userId, email, questionId, reportType, message)
    }

    fun submitFeedback(userId: String, email: String, appId: String, message: String) {
        NetworkController.getInstance().submitFeedback(userId, email, appId, message)
    }

    fun loadQuestions(appId: String) {
        NetworkController.getInstance().getLevelQuestions(appId)
    }
}
