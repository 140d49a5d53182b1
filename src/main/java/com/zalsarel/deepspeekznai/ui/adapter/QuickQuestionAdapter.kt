/*
 * Lists suggestion strings and passes the tapped text to QuestionClickListener. setQuestions swaps
 * the whole list and redraws every row. Each ViewHolder sets its text and its click handler in the
 * same bind call, so a recycled row always reports the question it currently shows.
 */
package com.zalsarel.deepspeekznai.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemQuickQuestionBinding

/**
 * The constructor list is used as the backing store without copying, so it changes whenever
 * setQuestions runs.
 */
class QuickQuestionAdapter(
    private val questions: MutableList<String> = mutableListOf()
) : RecyclerView.Adapter<QuickQuestionAdapter.ViewHolder>() {
    
    interface QuestionClickListener {
        fun onQuestionClick(question: String)
    }
    
    private var listener: QuestionClickListener? = null
    
    fun setListener(listener: QuestionClickListener) {
        this.listener = listener
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemQuickQuestionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(questions[position])
    }
    
    override fun getItemCount(): Int = questions.size
    
    /**
     * The contents are replaced while the same list object is kept, and every row is rebound
     * because no finer notification is sent.
     */
    fun setQuestions(newQuestions: List<String>) {
        questions.clear()
        questions.addAll(newQuestions)
        notifyDataSetChanged()
    }
    
    inner class ViewHolder(private val binding: ItemQuickQuestionBinding) : 
        RecyclerView.ViewHolder(binding.root) {
        
        fun bind(question: String) {
            binding.questionText.text = question
            
            // The listener is read at tap time, so one set after binding still gets taps. With
            // none set, taps do nothing.
            binding.root.setOnClickListener {
                listener?.onQuestionClick(question)
            }
        }
    }
}
